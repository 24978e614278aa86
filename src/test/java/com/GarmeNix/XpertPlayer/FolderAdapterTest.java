/*
 * Checks FolderAdapter with its real row layout in a Robolectric activity. Three folders made
 * through TestSupport.allocate must appear as three rows, in order, with their names and counts. A
 * quick tap and a held press must each be reported once, with the right position, through
 * RecyclerTouchListener. Layout and the passing of time are both driven through the paused main
 * looper.
 */
package com.GarmeNix.XpertPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.adapter.FolderAdapter;
import com.GarmeNix.XpertPlayer.model.FolderInfo;
import com.GarmeNix.XpertPlayer.model.MediaInfo;
import com.GarmeNix.XpertPlayer.touch.RecyclerTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderAdapterTest {

    @Test
    public void rowsShowEachFolderInOrderAndReportTheirPositionOnTapAndLongPress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FolderInfo> folders = new ArrayList<>();
        String[] names = { "Camera", "Movies", "Music" };
        for (int i = 0; i < names.length; i++) {
            FolderInfo folder = TestSupport.allocate(FolderInfo.class);
            folder.setFolderName(names[i]);
            // Counts 2, 3 and 4 differ from the row positions 0, 1 and 2, so a count swapped with
            // an index would fail.
            folder.setFileCount(i + 2);
            folders.add(folder);
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new FolderAdapter(activity, R.layout.folder_list_item, folders, "", new ArrayList<ArrayList<MediaInfo>>()));
        final List<String> reported = new ArrayList<>();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reported.add("tap " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                reported.add("long press " + position);
            }
        }));
        activity.setContentView(recyclerView);
        // Runs the pending layout pass, so the three rows exist before getChildCount reads them.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, recyclerView.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.folder_name)).getText().toString());
            // The expected text is the media_count resource filled with the count, so a change to
            // that string's wording breaks this line.
            assertEquals((i + 2) + " media files", ((TextView) row.findViewById(R.id.media_count)).getText().toString());
        }

        TestSupport.touch(recyclerView, recyclerView.getChildAt(1), MotionEvent.ACTION_DOWN);
        // A down and then an up with no time between them make a tap on row 1.
        TestSupport.touch(recyclerView, recyclerView.getChildAt(1), MotionEvent.ACTION_UP);
        TestSupport.touch(recyclerView, recyclerView.getChildAt(2), MotionEvent.ACTION_DOWN);
        // One second on the looper's clock stands for holding a finger on row 2; the expected list
        // has a long press for it and no tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.touch(recyclerView, recyclerView.getChildAt(2), MotionEvent.ACTION_UP);
        assertEquals(Arrays.asList("tap 1", "long press 2"), reported);
    }
}
