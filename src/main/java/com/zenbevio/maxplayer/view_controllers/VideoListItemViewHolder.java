/*
 * Looks up a video row's title, duration and thumbnail views once, so VideoListAdapter skips
 * findViewById when it reuses the row.
 */
package com.zenbevio.maxplayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.maxplayer.R;

/**
 * The looked-up views of one video row. ThumbnailTask compares position to drop stale results.
 */
public class VideoListItemViewHolder {
    TextView txtTitle;
    TextView txtduration;
    ImageView thumbImage;
    /**
     * Reset by VideoListAdapter each time the view is bound to another row.
     */
    int position;

    VideoListItemViewHolder(View convertView, int position) {
        txtTitle    = (TextView) convertView.findViewById(R.id.txtTitle);
        txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        thumbImage  = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
