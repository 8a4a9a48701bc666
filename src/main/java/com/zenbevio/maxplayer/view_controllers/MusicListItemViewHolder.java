/*
 * Caches the views of one music list row so that they are looked up only once per inflated view,
 * and records which list position the row currently shows. The adapter updates position whenever a
 * view is reused, and MusicInfoTask compares it before writing.
 */
package com.zenbevio.maxplayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.maxplayer.R;

public class MusicListItemViewHolder {
    TextView txtTitle;
    TextView musicInfo;
    TextView txtduration;
    ImageView thumbImage;
    int position;

    MusicListItemViewHolder(View convertView, int position) {
        txtTitle    = (TextView) convertView.findViewById(R.id.txtTitle);
        musicInfo   = (TextView) convertView.findViewById(R.id.txt_music_info);
        txtduration = (TextView) convertView.findViewById(R.id.txtduration);
        thumbImage  = (ImageView) convertView.findViewById(R.id.imgIcon);
        this.position = position;
    }
}
