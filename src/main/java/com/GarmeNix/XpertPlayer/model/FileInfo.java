/*
 * Plain holder of a media file's name, location, size, duration and resolution, all as strings
 * with getters and setters. Every field is null after the no-argument constructor, and
 * MediaFilePropertiesDialog puts size and duration on text views unchanged, so callers store them
 * already formatted for display.
 */
package com.GarmeNix.XpertPlayer.model;

public class FileInfo {

    private String name;
    private String location;
    private String size;
    private String duration;
    private String resolution;

    public FileInfo() {
        // Default Constructor
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
