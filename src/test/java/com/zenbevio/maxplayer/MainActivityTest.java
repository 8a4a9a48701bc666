/*
 * Drives MainActivity under Robolectric. Each test starts the app through PhoneRunner with three
 * songs and one video, then reads the drawn rows, presses rows and popup items, and checks
 * dialogs, files on disk and adapters. Background tasks run only when PhoneRunner.finishTasks is
 * called, so every step that starts a load or changes a row is followed by it before anything is
 * asserted.
 */
package com.zenbevio.maxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbevio.maxplayer.data.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    ListView musicList;
    ListView videoList;

    @Before
    public void startApp() throws Exception {
        // Rows keep insertion order: walk.mp3, theme.ogg, then notes in the music list. notes has
        // no artist or album, and theme.ogg's artist and album are equal.
        activity = PhoneRunner.start(Arrays.asList(
                "audio | walk.mp3 | 185000 | 100 | Ann Reed | Open Roads",
                "audio | theme.ogg | 1000 | 100 | Solo | Solo",
                "audio | notes | 42000 | 100",
                "video | harbour.mp4 | 3725000 | 1536 | 1280 | 720"));
        musicList = (ListView) activity.findViewById(R.id.music_list);
        videoList = (ListView) activity.findViewById(R.id.video_list);
    }

    /**
     * Reads from a laid-out child view, so it works only for rows that are on screen.
     */
    String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The same folder that PhoneRunner fills with the listed files.
     */
    File media(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "Media"), name);
    }

    // Long-presses a row and chooses an item of the file options
    void choose(ListView list, int row, int item) {
        // Calls the listener directly, passing the row index as both position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(item);
        PhoneRunner.finishTasks();
    }

    @Test
    public void musicListShowsNameInfoAndDuration() {
        assertEquals("walk.mp3", text(musicList, 0, R.id.txtTitle));
        assertEquals("Ann Reed | Open Roads", text(musicList, 0, R.id.txt_music_info));
        // 185000 ms is 3 min 5 s, shown as "03:05".
        assertEquals("03:05", text(musicList, 0, R.id.txtduration));
        // The test expects one name when artist and album are equal, and "Unknown" when neither is
        // known.
        assertEquals("Solo", text(musicList, 1, R.id.txt_music_info));
        assertEquals("Unknown", text(musicList, 2, R.id.txt_music_info));
    }

    @Test
    public void videoListShowsThumbnail() {
        assertEquals("harbour.mp4", text(videoList, 0, R.id.txtTitle));
        // 3725000 ms is 1 h 2 min 5 s, so an hours part appears.
        assertEquals("01:02:05", text(videoList, 0, R.id.txtduration));
        assertNotNull(((ImageView) videoList.getChildAt(0).findViewById(R.id.imgIcon)).getDrawable());
        assertNotNull(((MediaFile) videoList.getItemAtPosition(0)).getThumbnailBitmap());
    }

    // Files removed or unreadable since the lists were loaded
    @Test
    public void rowsOfLostFilesShowNoData() {
        MediaFile song = new MediaFile(media("lost.mp3").getPath(), "lost.mp3", 0, 0, "-");
        MediaFile clip = new MediaFile(media("lost.mp4").getPath(), "lost.mp4", 0, 0, "-");
        // Reading lost.mp3's metadata is made to throw; the test expects the row to show "Unknown"
        // instead.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(song.getPath()), new IllegalArgumentException());
        ((ArrayAdapter<MediaFile>) musicList.getAdapter()).add(song);
        ((ArrayAdapter<MediaFile>) videoList.getAdapter()).add(clip);
        // getView is called directly because the new rows, at positions 3 and 1, may be off
        // screen.
        View row = musicList.getAdapter().getView(3, null, musicList);
        videoList.getAdapter().getView(1, null, videoList);
        PhoneRunner.finishTasks();
        assertEquals("Unknown", ((TextView) row.findViewById(R.id.txt_music_info)).getText());
        // The test expects no thumbnail to be cached for a video whose file is missing.
        assertNull(clip.getThumbnailBitmap());
    }

    @Test
    public void fileOptionsListItems() {
        musicList.getOnItemLongClickListener().onItemLongClick(musicList, musicList.getChildAt(0), 0, 0);
        ListPopupWindow options = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(options.isShowing());
        String[] items = {"Properties", "Rename", "Delete"};
        for (int i = 0; i < items.length; i++) {
            // Item order matters, because MainActivity chooses the action by position.
            assertEquals(items[i], ((TextView) options.getListView().getAdapter().getView(i, null, null)).getText());
        }
    }

    @Test
    public void propertiesShowFileData() {
        choose(videoList, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is expected without the extension.
        assertEquals("harbour", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
        assertEquals("harbour.mp4", ((TextView) dialog.findViewById(R.id.file_name)).getText());
        assertEquals(media("harbour.mp4").getParent(), ((TextView) dialog.findViewById(R.id.file_location)).getText());
        assertEquals("01:02:05", ((TextView) dialog.findViewById(R.id.file_duration)).getText());
        // 1536 bytes is 1.5 KB.
        assertEquals("1.5 KB", ((TextView) dialog.findViewById(R.id.file_size)).getText());
        assertEquals("1280 x 720", ((TextView) dialog.findViewById(R.id.file_resolution)).getText());
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());

        // notes is a music row, so its resolution shows "-".
        choose(musicList, 2, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("notes", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
        assertEquals("-", ((TextView) dialog.findViewById(R.id.file_resolution)).getText());
    }

    @Test
    public void renameRenamesFileOnDisk() {
        choose(musicList, 0, 1);
        AlertDialog dialog = activity.renameDialog;
        assertEquals("walk.mp3", activity.renameInput.getText().toString());
        // An empty name must be refused: the dialog stays open and walk.mp3 is untouched.
        activity.renameInput.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(media("walk.mp3").exists());
        activity.renameInput.setText("run.mp3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row is redrawn through the main looper, so tasks and the looper are run before the
        // title is read.
        PhoneRunner.finishTasks();
        assertFalse(dialog.isShowing());
        assertFalse(media("walk.mp3").exists());
        assertTrue(media("run.mp3").exists());
        assertEquals("run.mp3", text(musicList, 0, R.id.txtTitle));
    }

    @Test
    public void deleteRemovesFileAndRow() {
        // Item 2 is Delete. The row goes only because the file really was deleted, which leaves
        // two rows.
        choose(musicList, 0, 2);
        assertFalse(media("walk.mp3").exists());
        assertEquals(2, musicList.getCount());
        assertEquals("theme.ogg", text(musicList, 0, R.id.txtTitle));
    }
}
