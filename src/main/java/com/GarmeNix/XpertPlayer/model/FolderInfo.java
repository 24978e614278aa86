package com.GarmeNix.XpertPlayer.model;

import static app.strings.StringDecoder.decodeString;

public class FolderInfo {

	private String folderName; //folder name
	private String location; //folder path
	/**
	 * FolderPropertiesDialog passes this to MediaUtils.formatTime, which reads it as milliseconds.
	 */
	private int duration; //duration of files in this folder
	private long size; //size of files in this folder
	private int fileCount; //no of files in this folder

	/**
	 * fileCount starts at 1, not 0, so a default folder reports one file while size and duration
	 * are 0.
	 */
	public FolderInfo() {
		setFolderName(decodeString(23));
		setFileCount(1);
		setLocation(decodeString(24));
		setSize(0L);
		setDuration(0);
	}

	public String getFolderName() {
		return folderName;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;		
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public int getDuration() {
		return duration;
	}

	public void setLocation(String location) {
		this.location = location;		
	}

	public void setFileCount(int fileCount) {
		this.fileCount = fileCount;		
	}

	public long getSize() {
		return size;
	}

	public int getFileCount() {
		return fileCount;
	}

	public String getLocation() {
		return location;
	}

}
