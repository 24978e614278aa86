/*
 * Serializable record of one media file, filled by the constructor with decoded string defaults
 * and zero numbers; fileName, folderPath, folderName, bucketId and duration keep Java's null or 0
 * until set. Some setters take a value without keeping it, and bucketId and folderName have no
 * getter here. PrefsHelper.saveIntPref stores getHeight() under the key getAlbum(), so those two
 * must be set before saving.
 */
package com.GarmeNix.XpertPlayer.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import static app.strings.StringDecoder.decodeString;

public class MediaInfo implements Serializable { //media file data

	private String path;
	private String title;
	/**
	 * Used as the SharedPreferences key in PrefsHelper, so media with equal albums overwrite one
	 * stored value.
	 */
	private String album;
	private String artist;
	private int width;
	private int height;
	private int playbackPosition;
	private int index;
	private long size;
	/**
	 * Bitmap does not implement Serializable, so only a null thumbnail lets an instance go through
	 * Java serialization.
	 */
	private Bitmap thumb;
	private int bucketId;
	private int duration;
	private String fileName;
	private String folderPath;
	private String folderName;

	public MediaInfo() {
		// Defaults pass through the setters, so the calls to the non-storing ones here change
		// nothing.
		setFlags(0);
		setPath(decodeString(8));
		setAlbum(decodeString(9));
		setArtist(decodeString(10));
		setTitle(decodeString(11));
		setComment(decodeString(12));
		setSubtitle(decodeString(13));
		setWidth(0);
		setPlaybackPosition(0);
		setSize(0L);
		setIndex(0);
		setHeight(0);
		setThumbnail(null);
		setDescription(null);
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;		
	}

	public void setSize(long size) {
		this.size = size;		
	}

	public void setThumbnail(Bitmap scaledBitmap) {
		this.thumb = scaledBitmap;
		
	}

	public void setSubtitle(String subtitle) { //value is not stored
	}

	public int getPlaybackPosition() {
		return playbackPosition;		
	}

	public void setPlaybackPosition(int playbackPosition) {
		this.playbackPosition = playbackPosition;
	}

	public void setComment(String comment) { //value is not stored
	}

	public String getPath() {
		return path;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setPath(String path) {
		this.path = path;		
	}

	public int getWidth() {		
		return width;		
	}

	public void setFlags(int flags) { //value is not stored
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setHeight(int height) {
		this.height = height;		
	}

	public void setArtist(String artist) {
		this.artist = artist;		
	}

	public String getArtist() {
		return artist;		
	}

	public void setDescription(String description) { //value is not stored
	}

	public String getAlbum() {	
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public int getHeight() {
		return height;
	}

	public long getSize() {		
		return size;
	}

	public Bitmap getThumbnail() {
		return thumb;
	}

	public void setBucketId(int bucketId) {
		this.bucketId = bucketId;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}



}
