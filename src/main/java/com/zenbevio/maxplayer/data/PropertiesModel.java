/*
 * Carries the already formatted texts for one file's properties dialog: duration such as
 * "01:02:05", size such as "1.5 KB", and resolution or "-". All values are fixed at construction.
 */
package com.zenbevio.maxplayer.data;

/**
 * The texts that MediaFilePropertiesDialog shows for one file.
 */
public class PropertiesModel {

    private String fileName;
    /**
     * The folder holding the file, not its full path.
     */
    private String location;
    private String duration;
    private String size;
    private String resolution;

    public PropertiesModel(String fileName, String location, String duration, String size, String resolution) {
        this.fileName   = fileName;
        this.location   = location;
        this.duration   = duration;
        this.size       = size;
        this.resolution = resolution;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocation() {
        return location;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }
}
