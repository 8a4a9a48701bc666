/*
 * Seeds the in-memory provider and Robolectric shadows from text lines, then starts MainActivity
 * with AsyncTasks held on a paused executor until finishTasks runs them.
 */
package com.zenbevio.maxplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start's runner: plays the phone under Robolectric. It fills the media store stand-in from a
 * media list (stubs/media.txt, another with -Dmedia=FILE), starts MainActivity and prints what each
 * row of both lists shows. Run it with: mvn -q test -Dtest=PhoneRunner
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRunner {

    static PausedExecutorService tasks;

    @Test
    public void start() throws Exception {
        MainActivity activity = start(Files.readAllLines(Paths.get(System.getProperty("media", "stubs/media.txt"))));
        print("Music", (ListView) activity.findViewById(R.id.music_list));
        print("Video", (ListView) activity.findViewById(R.id.video_list));
    }

    /**
     * Fills the stand-in from "kind | name | duration ms | size | artist | album" lines (video:
     * "| width | height" instead), as the phone's media scanner would, then starts MainActivity
     * and lets its background tasks finish.
     */
    static MainActivity start(List<String> media) throws Exception {
        tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File folder = new File(Environment.getExternalStorageDirectory(), "Media");
        folder.mkdirs();
        for (String line : media) {
            String[] fields = line.split("\\s*\\|\\s*");
            File file = new File(folder, fields[1]);
            // The files are only zero-filled to the listed size, so artist and album come from
            // shadow entries rather than from tags in the file, as they would on a phone.
            try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
                data.setLength(Long.parseLong(fields[3]));
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fields[1]);
            values.put(MediaStore.MediaColumns.DURATION, fields[2]);
            values.put(MediaStore.MediaColumns.SIZE, fields[3]);
            if (fields[0].equals("video")) {
                values.put(MediaStore.MediaColumns.WIDTH, fields[4]);
                values.put(MediaStore.MediaColumns.HEIGHT, fields[5]);
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                if (fields.length > 5) {
                    ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, fields[4]);
                    ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ALBUM, fields[5]);
                }
                resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // Every video gets this same 96x64 bitmap, unlike a phone, which takes each thumbnail from
        // its own file.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishTasks();
        return activity;
    }

    static void finishTasks() {
        tasks.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(String heading, ListView list) {
        System.out.println(heading);
        for (int pass = 0; pass < 2; pass++) {
            // The first pass starts the tasks of rows off screen, the second shows what they set
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                TextView info = (TextView) row.findViewById(R.id.txt_music_info);
                Object image = ((ImageView) row.findViewById(R.id.imgIcon)).getDrawable();
                if (pass == 1) {
                    System.out.println("  " + ((TextView) row.findViewById(R.id.txtTitle)).getText() + " | "
                            + (info != null ? info.getText() : image instanceof BitmapDrawable
                                    ? "thumbnail " + ((BitmapDrawable) image).getBitmap().getWidth() + "x"
                                    + ((BitmapDrawable) image).getBitmap().getHeight() : "no thumbnail")
                            + " | " + ((TextView) row.findViewById(R.id.txtduration)).getText());
                }
            }
            finishTasks();
        }
    }
}
