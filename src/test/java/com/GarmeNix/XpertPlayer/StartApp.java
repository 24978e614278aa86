/*
 * Fills a media index from a folder on disk, launches the app's launcher activity, follows the
 * intent it starts after its delay to the folder list, and prints what that screen shows.
 * MediaStoreProvider is registered under MediaStore.AUTHORITY, so the app's media queries read the
 * rows inserted in step 1. The order matters: the rows and the permissions must exist before the
 * folder list's setup reads them. Nothing is asserted.
 */
package com.GarmeNix.XpertPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Starts the app as a user does, over the media files under a folder:
 * mvn -q test -Dtest=StartApp -Dmedia=DIR. The test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 1. The media scanner's part: each video and audio file under DIR goes into its collection.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        int videos = 0;
        int audios = 0;
        // Without -Dmedia, getProperty gives null and Paths.get throws, so the run stops before
        // any step.
        try (Stream<Path> paths = Files.walk(Paths.get(System.getProperty("media")))) {
            for (Iterator<Path> it = paths.filter(Files::isRegularFile).iterator(); it.hasNext(); ) {
                File file = it.next().toFile();
                // The type comes from the file extension alone. getFileExtensionFromUrl takes a
                // URL string, hence the Uri.fromFile; an unknown extension gives null, and that
                // file is skipped.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
                Uri collection;
                if (type != null && type.startsWith("video/")) {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    videos++;
                } else if (type != null && type.startsWith("audio/")) {
                    collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    audios++;
                } else {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, file.getPath());
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
                // Files in one folder share a bucket id, the hash of the lower-cased parent path.
                // The bucket name is the folder's own name, for example Movies for
                // /sdcard/Movies/a.mp4.
                values.put(MediaStore.MediaColumns.BUCKET_ID, file.getParent().toLowerCase().hashCode());
                values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, type);
                // Duration, width, height and date added are not put, so those columns stay null
                // in the table.
                app.getContentResolver().insert(collection, values);
            }
        }
        System.out.println("Indexed " + videos + " video files and " + audios + " audio files");

        // 2. The user taps Allow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 3. The launcher starts the app; its start screen opens the folder list after 500 ms.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest through the package manager, not from a name
        // written here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the paused looper by 500 ms, so the start screen's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(start).getNextStartedActivity();
        // Robolectric records started intents without starting them, so the next activity is built
        // by hand from that intent, extras included.
        Activity folderList = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 4. What the screen shows.
        System.out.println("Title: " + ((Toolbar) folderList.findViewById(R.id.my_toolbar)).getTitle());
        TabLayout tabs = folderList.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        TextView empty = folderList.findViewById(R.id.empty_message);
        if (empty.getVisibility() == View.VISIBLE) {
            System.out.println(empty.getText());
        }
        RecyclerView rows = folderList.findViewById(R.id.folderListView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Folder:" + texts(rows.getChildAt(i)));
        }
    }

    /**
     * Joins the texts of every TextView under a view, depth first in child order, each after a
     * space; a view that holds none gives "". A row showing Movies and 3 media files gives "
     * Movies 3 media files".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
