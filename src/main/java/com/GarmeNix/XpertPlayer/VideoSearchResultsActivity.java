/*
 * Reuses VideoListActivity's list and touch handling on a search layout, where each edit of the
 * search field rebuilds the shown list from FolderListActivity.videoGroups and redraws it.
 */
package com.GarmeNix.XpertPlayer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.GarmeNix.XpertPlayer.model.MediaInfo;

import java.util.ArrayList;

/**
 * Searches the media that the folder list loaded by file name, ignoring case, as the user types.
 * Results play and show their properties as in VideoListActivity.
 */
public class VideoSearchResultsActivity extends VideoListActivity {

    @Override
    protected void createList() {
        setContentView(R.layout.activity_video_search);
        // The list starts empty, so the screen opens with no results, and videos is set before any
        // text arrives.
        showList(new ArrayList<MediaInfo>());
        EditText searchField = findViewById(R.id.search_field);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows no results; otherwise every folder is searched in list order.
                String query = s.toString().toLowerCase();
                // Cleared in place, not replaced: the adapter and the inherited touch handlers
                // keep a reference to this list object, and a new list would not reach them.
                videos.clear();
                if (!query.isEmpty()) {
                    for (ArrayList<MediaInfo> group : FolderListActivity.videoGroups) {
                        for (MediaInfo video : group) {
                            if (video.getFileName().toLowerCase().contains(query)) {
                                videos.add(video);
                            }
                        }
                    }
                }
                // Any number of rows may have changed, so the whole list is redrawn.
                mediaAdapter.notifyDataSetChanged();
            }
        });
    }
}
