/*
 * Reads the folder's media list from the starting intent, shows it through MediaAdapter, and maps
 * a touched row back to the same list by its position. VideoSearchResultsActivity shares videos
 * and mediaAdapter, and refills that one list in place, so the adapter and the touch handlers
 * always read the same list object.
 */
package com.GarmeNix.XpertPlayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.adapter.MediaAdapter;
import com.GarmeNix.XpertPlayer.dialog.MediaFilePropertiesDialog;
import com.GarmeNix.XpertPlayer.model.FileInfo;
import com.GarmeNix.XpertPlayer.model.MediaInfo;
import com.GarmeNix.XpertPlayer.touch.RecyclerTouchListener;
import com.GarmeNix.XpertPlayer.util.MediaUtils;

import app.strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the media of the folder that FolderListActivity hands on. A tap plays an item in the
 * device's player, a long press shows its properties. Nothing here changes the media, so no
 * result is set.
 */
public class VideoListActivity extends AppCompatActivity {

    /**
     * Set by showList and used by the adapter as its data, so any change to its contents needs a
     * notifyDataSetChanged call on mediaAdapter.
     */
    ArrayList<MediaInfo> videos;
    MediaAdapter mediaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VideoSearchResultsActivity overrides createList to use its own layout and an empty list,
        // so the rest of onCreate is common to both screens.
        createList();
    }

    /*
     * The folder's media come as the extra that FolderListActivity puts under decodeString(28).
     */
    @SuppressWarnings("unchecked")
    protected void createList() {
        setContentView(R.layout.activity_video_list);
        // The generic cast is unchecked: only the ArrayList type is tested here, and a wrong
        // element type fails later, where an element is used as MediaInfo.
        showList((ArrayList<MediaInfo>) getIntent().getSerializableExtra(StringDecoder.decodeString(28)));
    }

    protected void showList(ArrayList<MediaInfo> items) {
        videos = items;
        RecyclerView recyclerView = findViewById(R.id.videoListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mediaAdapter = new MediaAdapter(videos);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes videos because MediaAdapter draws that list in order, so row n
                // is videos.get(n).
                play(videos.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                showProperties(videos.get(position));
            }
        }));
    }

    /*
     * Hands the file to the device's player, as audio while the folder list shows audio.
     */
    public void play(MediaInfo video) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // showVideos is read when the row is tapped, so the MIME type follows the folder list's
        // mode at that moment.
        intent.setDataAndType(Uri.fromFile(new File(video.getPath())), FolderListActivity.showVideos ? "video/*" : "audio/*");
        startActivity(intent);
    }

    public void showProperties(MediaInfo video) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setName(video.getFileName());
        fileInfo.setLocation(video.getFolderPath());
        fileInfo.setDuration(MediaUtils.formatTime(video.getDuration()));
        fileInfo.setSize(MediaUtils.formatSize(video.getSize()));
        // Width and height are joined as they stand, so 1280 and 720 show as 1280x720.
        fileInfo.setResolution(video.getWidth() + "x" + video.getHeight());
        new MediaFilePropertiesDialog(this, fileInfo);
    }
}
