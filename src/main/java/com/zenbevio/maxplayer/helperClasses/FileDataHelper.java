/*
 * Formats raw media values for display and builds two small UI pieces for file actions. The static
 * helpers turn a byte count into a scaled size string and a millisecond duration into a clock
 * string. The instance methods build an anchored three-item popup menu (Properties, Rename,
 * Delete) and a rename dialog around an EditText the caller supplies, and leave all click handling
 * to the caller.
 */
package com.zenbevio.maxplayer.helperClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.zenbevio.maxplayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileDataHelper {

    /**
     * Indexed by the power of 1024 that getFileSize computes, from bytes (0) up to TB (4).
     */
    private static final String[] units = new String[] {"B", "KB", "MB", "GB", "TB"};

    //Format a size in bytes as a readable string
    public static String getFileSize(long fileSize) {
        int digitGroups;
        // Zero or negative sizes return "0" with no unit, which also keeps log10 away from
        // non-positive input.
        if (fileSize <= 0) {
            return "0";
        } else {
            // The cast floors log base 1024 of the size. For 1,500,000 bytes the ratio is about
            // 2.06, giving 2, so 1,500,000/1024² ≈ 1.43 is formatted as "1.4 MB".
            digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        }

        return new DecimalFormat("#,##0.#").format((fileSize / Math.pow(1024, digitGroups))) + " " + units[digitGroups];
    }

    //Format a duration in milliseconds as [hh:]mm:ss
    public static String getFileDurationFormated(int fileDuration){
        String  finalTimerString;
        // Whole hours are removed by the remainder before minutes and seconds are taken. 3,725,000
        // ms gives 1 h, 2 min, 5 s and shows as "01:02:05"; 125,000 ms shows as "02:05".
        int     minutes          = (fileDuration % (1000*60*60)) / (1000*60);
        int     seconds          = ((fileDuration % (1000*60*60)) % (1000*60)) / 1000;

        if(fileDuration/(1000*60*60)>0){
            finalTimerString = String.format("%02d:%02d:%02d", fileDuration / (1000 * 60 * 60), minutes, seconds);
        }
        else finalTimerString = String.format("%02d:%02d", minutes, seconds);

        return finalTimerString;
    }

    //Create File Selection Items
    public ListPopupWindow createFileSelectionOptions(Context context, View anchor) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        List<HashMap<String, Object>> fillMaps = new ArrayList<HashMap<String, Object>>();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("item_title", "Properties");
        fillMaps.add(map);

        map = new HashMap<String, Object>();
        map.put("item_title", "Rename");
        fillMaps.add(map);

        map = new HashMap<String, Object>();
        map.put("item_title", "Delete");
        fillMaps.add(map);
        SimpleAdapter simpleAdapter = new SimpleAdapter(
                context,
                fillMaps,
                R.layout.media_menu_item,
                new String[]{"item_title"},
                new int[]{R.id.item_text});
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setAdapter(simpleAdapter);
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 130 dp to pixels with rounding; at density 2.0 the popup is 260 pixels wide.
        listPopupWindow.setWidth((int) (130 * scale + 0.5f));
        // An offset of the anchor's width minus the popup's width lines up the popup's right edge
        // with the anchor's right edge.
        listPopupWindow.setHorizontalOffset(anchor.getWidth() - listPopupWindow.getWidth());
        return listPopupWindow;
    }
    //Create Rename Dialog
    public AlertDialog createRenameDialog(final Context context, String currentFileName, EditText input) {
        final AlertDialog.Builder renameDialog = new AlertDialog.Builder(context);

        renameDialog.setTitle("Rename file");
        input.setText(currentFileName);
        renameDialog.setView(input);
        // Both buttons only close the dialog unless the caller attaches handlers after create();
        // the new name must be read back from the same EditText.
        renameDialog.setPositiveButton("Ok", null);
        renameDialog.setNegativeButton("Cancel", null);
        return renameDialog.create();
    }
}
