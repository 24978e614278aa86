/*
 * Inflates the caller's row layout once for each folder and fills its two text views from the
 * FolderInfo at that position. The list is kept by reference, so a caller that changes folders
 * must notify the adapter.
 */
package com.GarmeNix.XpertPlayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.R;
import com.GarmeNix.XpertPlayer.model.FolderInfo;
import com.GarmeNix.XpertPlayer.model.MediaInfo;

import java.util.ArrayList;

/**
 * One row a folder, in the order of folders, so a row's adapter position indexes folders and
 * videoGroups alike. A row shows the folder's name and how many media files it holds.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int layout;
    private ArrayList<FolderInfo> folders;

    public FolderAdapter(Context context, int layout, ArrayList<FolderInfo> folders, String folderPath, ArrayList<ArrayList<MediaInfo>> videoGroups) {
        this.context = context;
        this.layout = layout;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and a row that already
        // has a parent would make that fail.
        View row = LayoutInflater.from(context).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; no child views are
        // cached, so every bind looks the ids up again.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderInfo folder = folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(folder.getFolderName());
        ((TextView) holder.itemView.findViewById(R.id.media_count)).setText(context.getString(R.string.media_count, folder.getFileCount()));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
