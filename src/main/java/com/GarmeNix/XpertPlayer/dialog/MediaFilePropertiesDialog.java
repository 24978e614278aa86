/*
 * Shows one FileInfo's name, location, duration, size and resolution, already held as text, in a
 * dialog. Construction calls show(), which runs onCreate: the layout is set, the OK button wired,
 * the stored file bound, then the window widened. Binding and sizing depend on the content view
 * and window existing. Any click on the listener dismisses the dialog.
 */
package com.GarmeNix.XpertPlayer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.GarmeNix.XpertPlayer.R;
import com.GarmeNix.XpertPlayer.model.FileInfo;

import static app.strings.StringDecoder.decodeString;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener { //dialog to display media file properties

    public Activity activity;
    FileInfo file;

    public MediaFilePropertiesDialog(Activity activity, FileInfo file) {
        super(activity);
        this.activity = activity;
        this.file = file;
        // show() runs onCreate here, so file has to be assigned just above.
        show();
    }


    public void bindFileInfo(FileInfo file){
        // The title is the name up to its last decodeString(25) separator, or the whole name
        // when it has none.
        String title = file.getName();
        // substring(0, end) leaves out the separator, so a name that starts with it, giving end 0,
        // gets an empty title.
        int end = title.lastIndexOf(decodeString(25));
        ((TextView)findViewById(R.id.dialog_title)).setText(end < 0 ? title : title.substring(0, end));
        ((TextView)findViewById(R.id.file_name)).setText(file.getName());
        ((TextView)findViewById(R.id.file_location)).setText(file.getLocation());
        ((TextView)findViewById(R.id.file_duration)).setText(file.getDuration());
        ((TextView)findViewById(R.id.file_size)).setText(file.getSize());
        ((TextView)findViewById(R.id.file_resolution)).setText(file.getResolution());

    }

    public void setDialogWidth() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 720 pixels gives 720 * 8 / 100 = 57 after integer division, so the dialog is 663 wide.
        wlp.width = activity.getResources().getDisplayMetrics().widthPixels - ((activity.getResources().getDisplayMetrics().widthPixels * 8) / 100);
        window.setAttributes(wlp);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
                break;
            default:
                break;
        }
        // Runs for every click this listener receives; onCreate registers it only on the OK
        // button.
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        bindFileInfo(file);
        setDialogWidth();

        setCancelable(true);
    }
}
