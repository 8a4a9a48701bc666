/*
 * Builds two lists from the media store's external content, one of audio and one of video, and
 * opens a popup of Properties, Rename and Delete when a row of either list gets a long press.
 * onItemLongClick stores the pressed adapter and MediaFile in fields. onItemClick and the rename
 * button's onClick then act on that stored selection, so they depend on a long press having come
 * first. Rename and Delete change the file on disk and then update only the in-memory adapter row.
 */
package com.zenbevio.maxplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.zenbevio.maxplayer.data.MediaFile;
import com.zenbevio.maxplayer.data.PropertiesModel;
import com.zenbevio.maxplayer.dialogs.MediaFilePropertiesDialog;
import com.zenbevio.maxplayer.helperClasses.FileDataHelper;
import com.zenbevio.maxplayer.utils.AppConstants;
import com.zenbevio.maxplayer.view_controllers.MusicListAdapter;
import com.zenbevio.maxplayer.view_controllers.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The start: the music and video lists of the media store, with the file options on a long press.
 */
public class MainActivity extends Activity implements AdapterView.OnItemLongClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    FileDataHelper fileDataHelper = new FileDataHelper();
    ListPopupWindow fileOptions;
    /**
     * Created again for each Rename choice; onClick reads the new name from renameInput and closes
     * renameDialog only when the rename succeeds.
     */
    AlertDialog renameDialog;
    EditText renameInput;
    /**
     * Both fields are set by onItemLongClick and stay null until the first long press; the later
     * handlers read them without checking.
     */
    ArrayAdapter<MediaFile> selectedAdapter;
    MediaFile selectedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView musicList = (ListView) findViewById(R.id.music_list);
        musicList.setAdapter(new MusicListAdapter(this, R.layout.music_list_item,
                loadFiles(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AppConstants.AUDIO_DATA,
                        AppConstants.AUDIO_DISPLAY_NAME, AppConstants.AUDIO_DURATION, AppConstants.AUDIO_SIZE)));
        musicList.setOnItemLongClickListener(this);

        ListView videoList = (ListView) findViewById(R.id.video_list);
        // Passing WIDTH and HEIGHT makes six columns, and only that count turns on the resolution
        // text in loadFiles. The music list passes four columns, so its files get "-".
        videoList.setAdapter(new VideoListAdapter(this, R.layout.video_list_item,
                loadFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AppConstants.VIDEO_DATA,
                        AppConstants.VIDEO_DISPLAY_NAME, AppConstants.VIDEO_DURATION, AppConstants.VIDEO_SIZE,
                        MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT)));
        videoList.setOnItemLongClickListener(this);
    }

    // Columns: path, name, duration, size, then width and height for video
    ArrayList<MediaFile> loadFiles(Uri uri, String... columns) {
        ArrayList<MediaFile> files = new ArrayList<MediaFile>();
        // No selection and no sort order are given, so rows arrive in whatever order the provider
        // returns them.
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
        while (cursor.moveToNext()) {
            // Values are read by column index, so the order of the varargs is the contract. For
            // example, width 1280 and height 720 become "1280 x 720".
            files.add(new MediaFile(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getLong(3),
                    columns.length > 4 ? cursor.getInt(4) + " x " + cursor.getInt(5) : "-"));
        }
        // Every value has already been copied into a MediaFile, so the cursor can be closed before
        // the list is returned.
        cursor.close();
        return files;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists, so the adapter is taken from the list that was pressed,
        // and the selection is later changed through that adapter.
        selectedAdapter = (ArrayAdapter<MediaFile>) parent.getAdapter();
        selectedFile = selectedAdapter.getItem(position);
        fileOptions = fileDataHelper.createFileSelectionOptions(this, view);
        fileOptions.setOnItemClickListener(this);
        fileOptions.show();
        // Returning true consumes the press, so the list does not also treat it as an ordinary
        // click.
        return true;
    }

    // An item of the file options: Properties, Rename or Delete
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is closed first, whichever action follows.
        fileOptions.dismiss();
        File file = new File(selectedFile.getPath());
        if (position == 0) {
            // Location is the parent folder, not the full path. Duration and size are formatted
            // here, and the resolution is "-" for music files.
            new MediaFilePropertiesDialog(this, new PropertiesModel(selectedFile.getFileName(), file.getParent(),
                    FileDataHelper.getFileDurationFormated(selectedFile.getDuration()),
                    FileDataHelper.getFileSize(selectedFile.getSize()), selectedFile.getResolution()));
        } else if (position == 1) {
            renameInput = new EditText(this);
            renameDialog = fileDataHelper.createRenameDialog(this, selectedFile.getFileName(), renameInput);
            renameDialog.show();
            // Set after show() so that the dialog stays open when the rename fails
            renameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
        } else if (file.delete()) {
            selectedAdapter.remove(selectedFile);
        }
    }

    // The rename dialog's OK button
    @Override
    public void onClick(View v) {
        File file = new File(selectedFile.getPath());
        // The new name stays in the same folder. An empty entry resolves to the folder itself,
        // which exists, so that rename is refused and the dialog stays open.
        File renamed = new File(file.getParent(), renameInput.getText().toString());
        // A name that is already taken is refused before renameTo is tried; if either check fails,
        // nothing changes.
        if (!renamed.exists() && file.renameTo(renamed)) {
            // The MediaFile is updated in place, so notifyDataSetChanged redraws its row under the
            // new name.
            selectedFile.setPath(renamed.getPath());
            selectedFile.setFileName(renamed.getName());
            selectedAdapter.notifyDataSetChanged();
            renameDialog.dismiss();
        }
    }
}
