/*
 * Shows one FolderInfo's name, parent location, duration, size and file count in a dialog. The
 * constructor calls show(), which makes the framework run onCreate. There the layout is set, the
 * OK button wired, the stored folder bound and the window widened. Binding and sizing must come
 * after setContentView because they look up its views and the created window. Any click on the
 * listener closes the dialog.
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
import com.GarmeNix.XpertPlayer.model.FolderInfo;
import com.GarmeNix.XpertPlayer.util.MediaUtils;

import static app.strings.StringDecoder.decodeString;

public class FolderPropertiesDialog extends Dialog implements View.OnClickListener { //dialog to display folder properties

    public Activity activity;
    FolderInfo folder;

    public FolderPropertiesDialog(Activity activity, FolderInfo folder) {
        super(activity);
        this.activity = activity;
        // Must be assigned before show(), since onCreate reads it during that call.
        this.folder = folder;
        show();
    }


    public void bindFolderInfo(FolderInfo folder){
        ((TextView)findViewById(R.id.dialog_title)).setText(folder.getFolderName());
        ((TextView)findViewById(R.id.file_location)).setText(folder.getLocation().substring(0, folder.getLocation().lastIndexOf(decodeString(26))));
        ((TextView)findViewById(R.id.file_duration)).setText(MediaUtils.formatTime(folder.getDuration()));
        ((TextView)findViewById(R.id.file_size)).setText(MediaUtils.formatSize(folder.getSize()));
        ((TextView)findViewById(R.id.no_of_files)).setText(decodeString(27) +folder.getFileCount());
    }

    public void setDialogWidth() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Screen width less 8 percent in integer math: 1080 pixels gives 1080 * 8 / 100 = 86, so
        // 994.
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
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        bindFolderInfo(folder);
        setDialogWidth();

        setCancelable(true);
    }
}
