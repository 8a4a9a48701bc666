/*
 * Loads a video thumbnail for one list row on a background thread and shows it if the row still
 * displays the same item. The background step finds the video's MediaStore id by its path and asks
 * MediaStore for a mini thumbnail. The main-thread step sets the image and caches the bitmap on
 * the MediaFile, but only when the holder's position is unchanged.
 */
package com.zenbevio.maxplayer.view_controllers;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.zenbevio.maxplayer.data.MediaFile;

public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

    private MediaFile videoFile;
    private Activity  context;
    private int mPosition;
    private VideoListItemViewHolder holder;

    public ThumbnailTask(VideoListItemViewHolder holder, MediaFile videoFile, Activity context) {
        this.mPosition  = holder.position;
        this.holder     = holder;
        this.videoFile  = videoFile;
        this.context    = context;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {

        // The MediaStore id is found by an exact match on the file path, so a path not yet indexed
        // there gets no thumbnail.
        Cursor cursor = context.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA },
                MediaStore.Video.Media.DATA + "=?",
                new String[]{videoFile.getPath() },
                null);
        // When no row matches, null is returned, and onPostExecute then sets a null bitmap, which
        // clears the image view.
        if (!cursor.moveToFirst()) {
            return null;
        }

        long   ids = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        ContentResolver crThumb = context.getContentResolver();
        BitmapFactory.Options options=new BitmapFactory.Options();
        // A sample size of 1 asks for the thumbnail without any downscaling.
        options.inSampleSize = 1;
        return MediaStore.Video.Thumbnails.getThumbnail(crThumb, ids, MediaStore.Video.Thumbnails.MINI_KIND, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            if (holder.position == mPosition) {
                holder.thumbImage.setImageBitmap(bitmap);
                // The bitmap is cached only when the row still matches; a skipped result leaves
                // the file's cached bitmap unset.
                videoFile.setThumbnailBitmap(bitmap);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
