/*
 * Binds audio MediaFile items to list rows, reusing row views through a MusicListItemViewHolder
 * kept in each view's tag. For each row it loads a thumbnail with Glide from the file path and
 * shows cached artist/album info, or starts a MusicInfoTask to fetch it. It also sets the title
 * and a formatted duration. The holder's position is updated on every bind so that background
 * tasks can detect stale rows.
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

import com.bumptech.glide.Glide;
import com.zenbevio.maxplayer.R;
import com.zenbevio.maxplayer.data.MediaFile;
import com.zenbevio.maxplayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

public class MusicListAdapter extends ArrayAdapter<MediaFile> {

    Activity context;

    public MusicListAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        MusicListItemViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.music_list_item, parent, false);
            holder = new MusicListItemViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = ((MusicListItemViewHolder) convertView.getTag());
            // Reused views get the new position, so any task still running for the old row skips
            // its update.
            holder.position = position;
        }

        MediaFile audioFile = getItem(position);

        if (audioFile.getThumbnailBitmap() == null){
            // Glide decodes the thumbnail straight from the file path and shows the placeholder
            // while loading or when no image can be produced.
            Glide.with(context).load(audioFile.getPath()).centerCrop()
                    .placeholder(R.drawable.ic_music_item_place_holder)
                    .crossFade()
                    .error(R.drawable.ic_music_item_place_holder)
                    .into(holder.thumbImage);
        }

        // Music info
        if (audioFile.getMusicInfoString() == null){
            // The thread pool lets several rows fetch tags at the same time instead of queuing on
            // AsyncTask's serial default executor.
            new MusicInfoTask(holder, audioFile,context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            holder.musicInfo.setText(audioFile.getMusicInfoString());
        }

        // Title
        holder.txtTitle.setText(audioFile.getFileName());
        // Only a selected TextView scrolls when it uses marquee ellipsizing, so this lets long
        // titles scroll instead of staying cut.
        holder.txtTitle.setSelected(true);
        // Duration
        holder.txtduration.setText(FileDataHelper.getFileDurationFormated(audioFile.getDuration()));
        return convertView;
    }
}
