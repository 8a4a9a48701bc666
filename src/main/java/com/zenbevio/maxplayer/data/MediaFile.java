/*
 * Holds one media-store row: path, display name, duration in milliseconds, size in bytes and a
 * resolution text. Artist, album, info text and thumbnail start null and are set later. Only the
 * path and name can change after construction, which happens on rename.
 */
package com.zenbevio.maxplayer.data;

import android.graphics.Bitmap;

/**
 * One audio or video file from the media store. Artist, album and the music info string are
 * filled in by MusicInfoTask, the thumbnail by ThumbnailTask.
 */
public class MediaFile {

    private String path;
    private String fileName;
    private int duration;
    private long size;
    /**
     * Width x height text such as "1280 x 720" for video, or "-" for music.
     */
    private String resolution;
    private String artist;
    private String album;
    private String musicInfoString;
    /**
     * Null means not loaded yet. VideoListAdapter starts a load each time it draws a row whose
     * bitmap is still null.
     */
    private Bitmap thumbnailBitmap;

    public MediaFile(String path, String fileName, int duration, long size, String resolution) {
        this.path       = path;
        this.fileName   = fileName;
        this.duration   = duration;
        this.size       = size;
        this.resolution = resolution;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getMusicInfoString() {
        return musicInfoString;
    }

    public void setMusicInfoString(String musicInfoString) {
        this.musicInfoString = musicInfoString;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }
}
