/*
 * Reads the artist and album tags of one audio file on a background thread and stores them on the
 * MediaFile, along with a combined info string. It then writes that string into a list row's info
 * view, but only if the row still shows the same position. The adapter starts this task when a
 * file has no info string yet, and later bindings reuse the cached string without a new task.
 */
package com.zenbevio.maxplayer.view_controllers;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import com.zenbevio.maxplayer.data.MediaFile;

import java.io.IOException;

public class MusicInfoTask extends AsyncTask<Void, Void, String> {

    private MediaFile audioFile;
    private Activity  context;
    private int mPosition;
    private MusicListItemViewHolder holder;

    public MusicInfoTask(MusicListItemViewHolder holder, MediaFile audioFile, Activity context) {
        // The position is captured now so that onPostExecute can tell whether the recycled holder
        // has since been bound to another row.
        this.mPosition  = holder.position;
        this.holder     = holder;
        this.audioFile  = audioFile;
        this.context    = context;
    }

    @Override
    protected String doInBackground(Void... voids) {

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(audioFile.getPath());
            audioFile.setArtist(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            audioFile.setAlbum(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        } catch (RuntimeException e) {
            // An unreadable or removed file has no tags, so it shows "Unknown" below
            e.printStackTrace();
        }
        try {
            // The retriever is released whether or not reading succeeded, so its native resources
            // are freed for unreadable files too.
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(audioFile.getArtist() == null || audioFile.getArtist().isEmpty())
            audioFile.setArtist("Unknown");
        if(audioFile.getAlbum() == null || audioFile.getAlbum().isEmpty())
            audioFile.setAlbum("Unknown");
        // When the two are equal, including both being "Unknown", only one is shown; otherwise the
        // result is "Artist | Album".
        if (audioFile.getAlbum().equals(audioFile.getArtist())) {
            audioFile.setMusicInfoString(audioFile.getArtist());
        }else{
            audioFile.setMusicInfoString(audioFile.getArtist() + " | " + audioFile.getAlbum());
        }
        return audioFile.getMusicInfoString();
    }

    @Override
    protected void onPostExecute(String musicInfo) {
        try {
            // A mismatch means the view was reused for another row; the info stays cached on the
            // MediaFile, so its row shows it the next time it is bound.
            if (holder.position == mPosition) {
                holder.musicInfo.setText(audioFile.getMusicInfoString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
