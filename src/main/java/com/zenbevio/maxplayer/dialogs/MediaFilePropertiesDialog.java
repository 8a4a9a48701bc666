/*
 * Shows a centered, untitled dialog that lists one media file's name, location, duration, size and
 * resolution from a PropertiesModel, and closes when its ok button is tapped. The constructor
 * stores the activity and model, then calls show() itself. That call triggers onCreate, which
 * inflates the layout, wires the button, fills the text views from the model and finally sizes the
 * window to the screen width.
 */
package com.zenbevio.maxplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenbevio.maxplayer.R;
import com.zenbevio.maxplayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener {

    public Activity context;
    PropertiesModel propertiesModel;

    public MediaFilePropertiesDialog(final Activity context, PropertiesModel propertiesModel) {
        super(context);
        this.context = context;
        this.propertiesModel = propertiesModel;
        // show() runs onCreate, which reads propertiesModel and context, so both fields must be
        // assigned before this call.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);

        findViewById(R.id.ok_button).setOnClickListener(this);
        setView(propertiesModel);
        setDialogPosition();
        setCancelable(true);
    }

    public void setView(PropertiesModel propertiesModel){
        // Set dialog title (file name without extension)
        String fileName = propertiesModel.getFileName();
        // lastIndexOf finds the last dot, so "clip.final.mp4" becomes the title "clip.final"; a
        // name with no dot gives -1 and is shown whole.
        int extensionIndex = fileName.lastIndexOf(".");
        ((TextView) findViewById(R.id.dialog_title)).setText(extensionIndex >= 0
                ? fileName.substring(0, extensionIndex) : fileName);
        // Set properties
        ((TextView) findViewById(R.id.file_name)).setText(propertiesModel.getFileName());
        ((TextView) findViewById(R.id.file_location)).setText(propertiesModel.getLocation());
        ((TextView) findViewById(R.id.file_duration)).setText(propertiesModel.getDuration());
        ((TextView) findViewById(R.id.file_size)).setText(propertiesModel.getSize());
        ((TextView) findViewById(R.id.file_resolution)).setText(propertiesModel.getResolution());
    }

    public void setDialogPosition() {

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int paddingPercentage   = 8;
        // Integer math: on a 1080-pixel-wide screen, 1080*8/100 = 86, so the dialog is 994 pixels
        // wide, about 92% of the screen.
        int padding             = (context.getResources().getDisplayMetrics().widthPixels * paddingPercentage/100);

        lp.width                = width - padding;

        window.setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
