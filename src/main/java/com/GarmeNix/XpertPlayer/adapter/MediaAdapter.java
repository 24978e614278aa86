/*
 * Shows each MediaInfo's file name in a one-view row. It reads the list it was given on every
 * bind, so changes the owner makes to that list appear after a notify call.
 */
package com.GarmeNix.XpertPlayer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.R;
import com.GarmeNix.XpertPlayer.model.MediaInfo;

import java.util.ArrayList;

/**
 * One row a media file, in the order of videos, showing its file name.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MediaInfo> videos;

    public MediaAdapter(ArrayList<MediaInfo> videos) {
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of media_list_item must itself be a TextView, because onBindViewHolder casts
        // itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(videos.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
