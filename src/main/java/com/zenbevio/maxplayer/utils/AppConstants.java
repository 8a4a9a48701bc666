/*
 * Holds shared string keys: the names of extras passed between screens about a folder and the item
 * chosen in it, the MediaStore column names used in video and audio queries, and a key for the
 * last played media.
 */
package com.zenbevio.maxplayer.utils;

import android.provider.MediaStore;

public class AppConstants {


    public static final String INTENT_FOLDER_NAME = "FOLDER_NAME";
    public static final String INTENT_FOLDER_PATH = "FOLDER_PATH";
    public static final String INTENT_FOLDER_ITEMS = "FOLDER_ITEMS";
    public static final String INTENT_ITEM_POSITION = "ITEM_POSITION";


    // Video Related Data
    public static final String VIDEO_ID = MediaStore.Video.Media._ID;
    public static final String VIDEO_DATA = MediaStore.Video.Media.DATA;
    public static final String VIDEO_DURATION = MediaStore.Video.Media.DURATION;
    public static final String VIDEO_SIZE = MediaStore.Video.Media.SIZE;
    public static final String VIDEO_DISPLAY_NAME = MediaStore.Video.Media.DISPLAY_NAME;


    // Audio Related Data
    public static final String AUDIO_ID = MediaStore.Audio.Media._ID;
    public static final String AUDIO_DATA = MediaStore.Audio.Media.DATA;
    public static final String AUDIO_DURATION = MediaStore.Audio.Media.DURATION;
    public static final String AUDIO_SIZE = MediaStore.Audio.Media.SIZE;
    /**
     * Video.Media and Audio.Media both inherit DISPLAY_NAME from MediaStore.MediaColumns, so this
     * is the same column name the audio table uses.
     */
    public static final String AUDIO_DISPLAY_NAME = MediaStore.Video.Media.DISPLAY_NAME;

    // Last played media
    public static final String LAST_PLAYED_MEDIA = "last_played_media";
}
