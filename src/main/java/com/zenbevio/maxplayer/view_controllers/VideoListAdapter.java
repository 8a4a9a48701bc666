/*
 * Draws video rows and reuses inflated views through a VideoListItemViewHolder stored in each
 * view's tag. A row shows its cached thumbnail at once; otherwise a ThumbnailTask is started with
 * the holder and the MediaFile, and the image arrives later. Title and duration are set on every
 * call.
 */
package com.zenbevio.maxplayer.view_controllers;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenbevio.maxplayer.R;
import com.zenbevio.maxplayer.data.MediaFile;
import com.zenbevio.maxplayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class VideoListAdapter extends ArrayAdapter<MediaFile> {

    Activity context;

    public VideoListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        VideoListItemViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.video_list_item, parent, false);
            holder = new VideoListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = ((VideoListItemViewHolder) convertView.getTag());
            // A recycled view may now stand for another row, so its position is refreshed before
            // any task is started for it.
            holder.position = position;
        }

        MediaFile videoFile = getItem(position);

        // Thumbnail: cached on the MediaFile once ThumbnailTask has loaded it
        if (videoFile.getThumbnailBitmap() == null) {
            // THREAD_POOL_EXECUTOR runs these loads in parallel rather than one by one. Until a
            // load finishes, a recycled view keeps whatever image it showed before.
            new ThumbnailTask(holder, videoFile, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            holder.thumbImage.setImageBitmap(videoFile.getThumbnailBitmap());
        }

        holder.txtTitle.setText(videoFile.getFileName());
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(videoFile.getDuration()));
        return convertView;
    }
}
