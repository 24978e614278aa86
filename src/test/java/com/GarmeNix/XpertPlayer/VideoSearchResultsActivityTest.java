/*
 * Fills the static FolderListActivity.videoGroups with two folders before the activity is set up,
 * then types a query, checks the matching rows, taps the first one and checks the intent handed to
 * the player, and finally clears the field. The search reads videoGroups on every edit, so it has
 * to hold these groups before the first setText.
 */
package com.GarmeNix.XpertPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.model.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultsActivityTest {

    private static MediaInfo media(String folder, String fileName) throws Exception {
        MediaInfo media = TestSupport.allocate(MediaInfo.class);
        media.setFileName(fileName);
        media.setFolderPath(folder);
        media.setPath(folder + "/" + fileName);
        return media;
    }

    @Test
    public void typingListsMatchingNamesOfAllFoldersAndATapPlaysTheResult() throws Exception {
        FolderListActivity.videoGroups = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList(media("/sdcard/DCIM", "Beach Clip.mp4"), media("/sdcard/DCIM", "party.mp4"))),
                new ArrayList<>(Arrays.asList(media("/sdcard/Movies", "old clip.mkv"), media("/sdcard/Movies", "trailer.mkv")))));
        VideoSearchResultsActivity activity = Robolectric.buildActivity(VideoSearchResultsActivity.class).setup().get();
        EditText searchField = activity.findViewById(R.id.search_field);
        RecyclerView results = activity.findViewById(R.id.videoListView);

        // Lower-cased, "clip" is in "Beach Clip.mp4" and "old clip.mkv" but not in the other two
        // names. Results keep the folder order, so DCIM comes first.
        searchField.setText("cLIP");
        // setText runs afterTextChanged at once; idling lets the RecyclerView lay out the new
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.getChildCount());
        assertEquals("Beach Clip.mp4", ((TextView) results.getChildAt(0)).getText().toString());
        assertEquals("old clip.mkv", ((TextView) results.getChildAt(1)).getText().toString());

        TestSupport.touch(results, results.getChildAt(0), MotionEvent.ACTION_DOWN);
        TestSupport.touch(results, results.getChildAt(0), MotionEvent.ACTION_UP);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("/sdcard/DCIM/Beach Clip.mp4", played.getData().getPath());
        // The type follows FolderListActivity.showVideos, so this expects that flag to be true;
        // the test never sets it.
        assertEquals("video/*", played.getType());

        searchField.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty query leaves the list empty, so no rows remain.
        assertEquals(0, results.getChildCount());
    }
}
