/*
 * Lists the device's media folders, built from the video or audio media store, grouping each item
 * under the directory that holds it, and lets the user open, rename, delete or inspect a folder.
 * refreshList picks the store from the static showVideos flag. The load methods query that store
 * into the cursor field, and buildFolderList fills the static parallel lists folders and
 * videoGroups, where entry i of one matches entry i of the other, before giving both to a new
 * FolderAdapter. Rename and delete change those same lists in place, so they must stay aligned
 * with adapter positions. Tapping a folder opens VideoListActivity for a result, onResume reloads
 * the list, and onPause saves the first visible row so the rebuild can scroll back to it.
 */
package com.GarmeNix.XpertPlayer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GarmeNix.XpertPlayer.actions.AppLinks;
import com.GarmeNix.XpertPlayer.adapter.FolderAdapter;
import com.GarmeNix.XpertPlayer.dialog.FolderPropertiesDialog;
import com.GarmeNix.XpertPlayer.model.FolderInfo;
import com.GarmeNix.XpertPlayer.model.MediaInfo;
import com.GarmeNix.XpertPlayer.touch.RecyclerTouchListener;
import com.GarmeNix.XpertPlayer.util.MediaUtils;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;

public class FolderListActivity extends AppCompatActivity {

    FolderAdapter folderAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    Toolbar toolbar;
    Bundle extras;
    /**
     * Row count of the latest query; zero skips the grouping loop in buildFolderList.
     */
    int mediaCount;
    int clickCount = 0;
    String folderPath;
    /**
     * Static, so one value is shared by every instance and kept while the process lives; it
     * decides which store refreshList queries.
     */
    public static boolean showVideos = true;
    /**
     * Parallel to folders: entry i holds the media items of folders entry i, and both are replaced
     * by each buildFolderList call.
     */
    public static ArrayList<ArrayList<MediaInfo>> videoGroups;
    public static ArrayList<FolderInfo> folders;
    /**
     * Set by the load methods and read by buildFolderList, which advances it from its current
     * position.
     */
    private Cursor cursor;
    private FolderInfo renamedFolder;
    /**
     * First visible row, saved before a reload; buildFolderList scrolls back to it only when it is
     * above 0 and inside the new list size.
     */
    int scrollPosition = 0;
    TabLayout tabLayout;

    /**
     * position must be valid in both folders and videoGroups. On confirm, every item in the group
     * is deleted from the shown store, matched by its path. When any deletion is reported, both
     * list entries are removed and the adapter is refreshed.
     */
    private androidx.appcompat.app.AlertDialog createDeleteDialog(FolderInfo folder, int position) {
        androidx.appcompat.app.AlertDialog.Builder deleteDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        deleteDialog.setTitle(StringDecoder.decodeString(55));
        deleteDialog.setMessage(StringDecoder.decodeString(56)+folderPath+StringDecoder.decodeString(57)+folder.getFolderName());
        deleteDialog.setPositiveButton(StringDecoder.decodeString(58), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                int deletedRows = 0;
                // Saved before the lists shrink so the next rebuild returns near the same row.
                scrollPosition = layoutManager.findFirstVisibleItemPosition();
                for (MediaInfo video : videoGroups.get(position)) {
                    // The store follows showVideos, the same flag that chose the store this list
                    // was built from.
                    Uri rootUri = showVideos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // delete returns the number of rows removed, and the sum over the group
                    // decides whether the lists change; e.g. 3 items of which only 1 matches a row
                    // gives 1, so the folder is still dropped from both lists.
                    deletedRows += getContentResolver().delete(rootUri, StringDecoder.decodeString(41), new String[] { video.getPath() });
                }
                if (deletedRows > 0) {
                    // Both removals use the same index, which keeps folders and videoGroups
                    // aligned with each other and with the adapter.
                    videoGroups.remove(position);
                    folders.remove(position);
                    folderAdapter.notifyDataSetChanged();
                    Toast.makeText(FolderListActivity.this, StringDecoder.decodeString(42) + folderPath + StringDecoder.decodeString(43) + folder.getFolderName(), Toast.LENGTH_SHORT).show();
                }
                dialogInterface.dismiss();
            }
        });
        deleteDialog.setNegativeButton(StringDecoder.decodeString(59), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        return deleteDialog.create();
    }

    private void showFolderActions(final View view, final int position) {
        String folderTitle = folders.get(position).getFolderName();
        BottomSheet.Builder moreDialog = new BottomSheet.Builder(this);
        moreDialog.title(folderTitle);
        moreDialog.sheet(R.menu.bottom_menu);
        moreDialog.listener(new DialogInterface.OnClickListener() {
            ListPopupWindow popup = new MediaUtils().createPopupMenu(FolderListActivity.this, view);
            // Captured when the listener is built, so every action in the sheet works on the
            // folder that was at this position then.
            final FolderInfo folder = folders.get(position);

            @Override
            public void onClick(DialogInterface dialogInterface, int index) {
                // index is the menu item id from bottom_menu, so the cases compare resource ids;
                // any other id does nothing.
                switch (index) {
                    case R.id.bottom_properties:
                        showProperties(view, folder, position);
                        return;
                    case R.id.bottom_rename:
                        // When the permission is missing, checkStoragePermission only starts a
                        // request and returns false, so the user must pick the action again after
                        // granting it.
                        if (checkStoragePermission()) {
                            showRenameDialog(folder, position);
                        }
                        return;
                    case R.id.bottom_delete:
                        if (checkStoragePermission()) {
                            createDeleteDialog(folder, position).show();
                        }
                        return;
                }
            }
        });

        moreDialog.show();
    }

    private void showRenameDialog(final FolderInfo folder, final int position) {
        final EditText input = new EditText(this);
        // Everything before the last occurrence of the delimiter string in the location; if the
        // location lacks it, lastIndexOf gives -1 and substring throws.
        final String parentPath = folder.getLocation().substring(0, folder.getLocation().lastIndexOf(StringDecoder.decodeString(52)));
        final AlertDialog renameDialog = new MediaUtils().createRenameDialog(this, folder.getFolderName(), input);
        renameDialog.show();
        // Puts the cursor after the prefilled name.
        input.setSelection(input.getText().length());

        // getButton only returns the button once the dialog is shown, which is why show comes
        // first; replacing its listener keeps the dialog open unless the code dismisses it, so
        // errors can be shown on the input.
        renameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wantToCloseDialog = false;
                String newName = input.getText().toString().trim();
                File file1 = new File(parentPath, folder.getFolderName());
                file1.setWritable(true);
                File file2 = new File(parentPath, newName);

                // Checks run in order: empty name, unchanged name (closes with no rename), target
                // already existing, then the rename itself; only a successful renameTo reaches the
                // update branch.
                if (newName.isEmpty()) {
                    input.setError(StringDecoder.decodeString(31));
                } else if (newName.equals(folder.getFolderName())) {
                    wantToCloseDialog = true;
                } else if (file2.exists()) {
                    input.setError(StringDecoder.decodeString(32));
                } else if (!file1.renameTo(file2)) {
                    input.setError(StringDecoder.decodeString(40));
                } else {
                    wantToCloseDialog = true;
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();

                    // Broadcasts for the old and new directory are sent before the in-memory
                    // models change, so each carries the path it names.
                    Intent it = new Intent(StringDecoder.decodeString(33), Uri.fromFile(file1));
                    sendBroadcast(it);
                    it = new Intent(StringDecoder.decodeString(34), Uri.fromFile(file2));
                    sendBroadcast(it);

                    // The setters update the FolderInfo already held in folders, which
                    // notifyDataSetChanged then shows.
                    folder.setLocation(file2.getPath());
                    folder.setFolderName(newName);
                    // Each item's path is rebuilt from the new directory and its stored file name,
                    // e.g. new directory /a/Films and name clip.mp4 give /a/Films/clip.mp4.
                    for (MediaInfo video : videoGroups.get(position)) {
                        // Uses the item's old path, read before setPath replaces it.
                        it = new Intent(StringDecoder.decodeString(35),  Uri.parse(video.getPath()));
                        sendBroadcast(it);

                        video.setPath(new File(file2, video.getFileName()).getPath());
                        video.setFolderPath(folder.getLocation());
                        video.setFolderName(newName);
                        it = new Intent(StringDecoder.decodeString(36), Uri.parse(folder.getLocation()));
                        sendBroadcast(it);
                        renamedFolder = folder;
                    }
                    Toast.makeText(FolderListActivity.this, StringDecoder.decodeString(37) + newName, Toast.LENGTH_SHORT).show();
                    it = new Intent(StringDecoder.decodeString(38), Uri.fromFile(file1));
                    sendBroadcast(it);
                    it = new Intent(StringDecoder.decodeString(39), Uri.fromFile(file2));
                    sendBroadcast(it);
                    // The adapter holds these same list objects, so a refresh shows the new name
                    // without a new query.
                    folderAdapter.notifyDataSetChanged();
                }
                if (wantToCloseDialog) { renameDialog.dismiss(); }
            }
        });
    }

    /**
     * showVideos is static, so the chosen media type outlives this activity instance and decides
     * which store is queried, and which folderPath, and so which column set, goes with it.
     */
    private void refreshList() {
        if (showVideos) {
            // Each media type reads its own extra key with its own default; folderPath then
            // chooses the column names in buildFolderList and the reload branch in
            // onActivityResult.
            folderPath = extras.getString(StringDecoder.decodeString(50), StringDecoder.decodeString(51));
            toolbar.setTitle(StringDecoder.decodeString(93));
            loadVideoFolders();
        }
        else {
            folderPath = extras.getString(StringDecoder.decodeString(29), StringDecoder.decodeString(30));
            toolbar.setTitle(StringDecoder.decodeString(94));
            loadAudioFolders();
        }
    }

    private void loadAudioFolders() {
        System.gc();
        // managedQuery ties the cursor to this activity's lifecycle; with no selection and no sort
        // order every audio row comes back in the provider's default order.
        cursor = managedQuery(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{ StringDecoder.decodeString(60), StringDecoder.decodeString(61), StringDecoder.decodeString(62), StringDecoder.decodeString(63), StringDecoder.decodeString(64) },
                null,
                null,
                null);
        mediaCount = cursor.getCount();
        buildFolderList();
    }

    /*
     * Scan cursor object having video data and create folders list.
     */
    private void loadVideoFolders() {
        System.gc();
        // Same query shape as the audio load, against the video store with its own column names.
        cursor = managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{ StringDecoder.decodeString(65), StringDecoder.decodeString(66), StringDecoder.decodeString(67), StringDecoder.decodeString(68), StringDecoder.decodeString(69) },
                null,
                null,
                null);
        mediaCount = cursor.getCount();
        buildFolderList();
    }
    /**
     * Groups the cursor rows by folder location into fresh lists that replace the static ones,
     * then builds a new adapter; each row scans folders linearly, so cost grows with rows times
     * folders.
     */
    private void buildFolderList() {

        videoGroups = new ArrayList<>();
        folders = new ArrayList<>();
        String filePath;
        String folderName;
        int bucketId;
        int videoDuration;
        long videoSize;
        // A null cursor or zero rows leaves both lists empty, which shows the empty message below.
        if (cursor != null && mediaCount > 0) {
            int index = 0;
            // moveToNext starts from the cursor's current position; a freshly queried cursor sits
            // before the first row.
            while (cursor.moveToNext()) {
                boolean folderExist = false;
                FolderInfo folder = new FolderInfo();
                MediaInfo video = new MediaInfo();
                // The column set is chosen by whether folderPath contains a marker string, not by
                // showVideos.
                if (folderPath.contains(StringDecoder.decodeString(70))) {
                    filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(71)));
                    folderName = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(72)));
                    bucketId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(73)));
                    videoSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(74)));
                    videoDuration = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(75)));
                } else {
                    filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(76)));
                    folderName = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(77)));
                    bucketId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(78)));
                    videoSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(79)));
                    videoDuration = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(80)));
                }
                video.setBucketId(bucketId);
                video.setSize(videoSize);
                video.setDuration(videoDuration);
                video.setFileName(folderName);
                video.setPath(filePath);
                // The location is the file path with every occurrence of a prefix joined to the
                // item's name replaced by another string.
                folder.setLocation(filePath.replace(StringDecoder.decodeString(81) + folderName, StringDecoder.decodeString(82)));
                video.setFolderPath(folder.getLocation());
                // The folder name is the text after the last occurrence of a delimiter in the
                // location, or the whole location when it is absent, since -1 plus 1 gives 0.
                folderName = folder.getLocation().substring(folder.getLocation().lastIndexOf(StringDecoder.decodeString(83)) + 1);
                folder.setFolderName(folderName);
                video.setFolderName(folder.getFolderName());

                // folderIndex follows positions in folders, so a matching item joins the group at
                // that same index.
                int folderIndex = 0;
                for (FolderInfo tempFolder : folders) {
                    if (tempFolder.getLocation().equals(folder.getLocation())) {
                        folderExist = true;
                        tempFolder.setFileCount(tempFolder.getFileCount() + 1);
                        tempFolder.setDuration(tempFolder.getDuration() + video.getDuration());
                        tempFolder.setSize(tempFolder.getSize() + video.getSize());
                        videoGroups.get(folderIndex).add(video);
                        break;
                    }
                    folderIndex++;
                }
                if (!folderExist) {
                    // index equals folders.size() here because both lists grow together, so
                    // get(index) is the group just appended.
                    videoGroups.add(new ArrayList<MediaInfo>());
                    videoGroups.get(index).add(video);
                    index++;
                    // Seeds the new folder's totals with this first item's duration and size.
                    folder.setDuration(folder.getDuration() + video.getDuration());
                    videoSize = folder.getSize() + video.getSize();
                    folder.setSize(videoSize);
                    folders.add(folder);
                }
            }
        }
        if (folders == null || folders.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.empty_message).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_message).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built for each rebuild with the new list objects; rename and delete
            // rely on it holding these exact lists.
            folderAdapter = new FolderAdapter(FolderListActivity.this, R.layout.folder_list_item, folders, folderPath, videoGroups);
            recyclerView.setAdapter(folderAdapter);
            // Restores the saved row; 0 needs no scroll, and an index past the end, e.g. after
            // folders were removed, is skipped.
            if (scrollPosition > 0 && scrollPosition < folders.size()) {
                recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
            }
        }
    }

    /*
     * Show folder properties.
     */
    public void showProperties(View anchorView, FolderInfo folder, int position) {
        new FolderPropertiesDialog(this, folder);
    }

    /*
     * Show the about dialog.
     */
    protected void showAboutDialog() {
        View aboutView = getLayoutInflater().inflate(R.layout.about, null, false);
        TextView about_credits = aboutView.findViewById(R.id.about_credits);
        about_credits.setText(R.string.str_develop);
        AlertDialog.Builder aboutDialog = new AlertDialog.Builder(this);
        aboutDialog.setIcon(R.drawable.icon);
        aboutDialog.setTitle(R.string.app_name);
        aboutDialog.setView(aboutView);
        String appName = StringDecoder.decodeString(95);
        aboutDialog.setMessage(StringDecoder.decodeString(96)+appName+StringDecoder.decodeString(97)+"1");
        aboutDialog.create();
        aboutDialog.show();
    }

    public void loadAd() {
        // Looks up the banner view in the current layout, so it must run after setContentView.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1002 is the request code used when a folder is opened; only an OK result triggers a
        // reload, after saving the scroll row.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            // The branch follows folderPath's contents, not showVideos.
            if (folderPath.contains(StringDecoder.decodeString(92))) {
                loadVideoFolders();
            } else {
                loadAudioFolders();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the exit dialog, whose buttons decide what happens.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);
        // loadAd and setupToolbar both look up views, so they follow setContentView.
        loadAd();
        setupToolbar();
        recyclerView = findViewById(R.id.folderListView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText(StringDecoder.decodeString(48));
        tabLayout.addTab(videoTab);
        TabLayout.Tab audioTab = tabLayout.newTab();
        audioTab.setText(StringDecoder.decodeString(49));
        tabLayout.addTab(audioTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        extras = getIntent().getExtras();
        // Initial folderPath uses the video key; refreshList overwrites it on every resume.
        folderPath = extras.getString(StringDecoder.decodeString(50), StringDecoder.decodeString(51));

        // position is the adapter index, which is also the index into both static lists.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickCount++;

                Intent intent = new Intent(FolderListActivity.this, VideoListActivity.class);

                // The group travels through the Serializable overload of putExtra, so its items
                // must serialize.
                intent.putExtra(StringDecoder.decodeString(28), videoGroups.get(position));
                startActivityForResult(intent, 1002);
                if (clickCount >= 7) {
                    clickCount = 0;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                showFolderActions(view, position);
            }
        }));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the video tab and 1 the audio tab, in the order they were added
                // above.
                switch(tab.getPosition()) {
                    case 0:
                        // Setting the static flag before refreshList makes the chosen type last
                        // beyond this activity instance.
                        showVideos = true;
                        refreshList();
                        break;
                    case 1:
                        showVideos = false;
                        refreshList();
                        break;
                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folders_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            AppLinks.shareApp(this);
            return true;
        } else if (itemId == R.id.action_audio) {
            showVideos = false;
            refreshList();
            return true;
        } else if (itemId == R.id.action_video) {
            showVideos = true;
            refreshList();
            return true;
        } else if (itemId == R.id.action_about) {
            showAboutDialog();
            return true;
        } else if (itemId == R.id.action_rate_us) {
            // Tries the first action and URI, each built with this app's package name, and falls
            // back to a second pair if no activity handles the first.
            Uri uri = Uri.parse(StringDecoder.decodeString(84) + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(StringDecoder.decodeString(85), uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                uri = Uri.parse(StringDecoder.decodeString(86) + getApplicationContext().getPackageName());
                startActivity(new Intent(StringDecoder.decodeString(87), uri));
            }
            return true;
        } else {
            switch (itemId) {
                case R.id.action_view:
                    Toast.makeText(getApplicationContext(), StringDecoder.decodeString(91), Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_search:
                    final Intent videoSearchIntent = new Intent(this, VideoSearchResultsActivity.class);
                    folderPath.contains(StringDecoder.decodeString(90));
                    startActivity(videoSearchIntent);
                    return true;
                case R.id.action_network_stream:
                    Toast.makeText(getApplicationContext(), StringDecoder.decodeString(88), Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.action_refresh:
                    Toast.makeText(getApplicationContext(), StringDecoder.decodeString(89), Toast.LENGTH_SHORT).show();
                    // Rebuilds the list from a new query of the current store.
                    refreshList();
                    return true;
                // The up arrow set in setupToolbar arrives as android.R.id.home and finishes the
                // activity without the exit dialog.
                case android.R.id.home:
                    finish();
                    return true;
                case R.id.action_more_apps:
                    AppLinks.openLink(this);
                    return true;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved here so the rebuild in onResume can scroll back.
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the media store on every resume, including the first one after onCreate, so
        // changes made elsewhere appear.
        refreshList();
    }

    /**
     * Returns true before Android M, where permissions are granted at install, or when already
     * granted; otherwise it starts a request with code 1 and returns false so the caller skips its
     * action.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(StringDecoder.decodeString(53)) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decodeString(54)}, 1);
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setTitle(StringDecoder.decodeString(98) + getString(R.string.app_name));
        exitDialog.setIcon(R.drawable.ic_launcher);
        exitDialog.setMessage(StringDecoder.decodeString(99) + getString(R.string.app_name) + StringDecoder.decodeString(100));
        // Opens a store page for this package, with the same fallback as the rate menu item.
        exitDialog.setNegativeButton(StringDecoder.decodeString(101),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        Uri uri = Uri.parse(StringDecoder.decodeString(44) +
                                getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(StringDecoder.decodeString(45), uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            uri = Uri.parse(StringDecoder.decodeString(46) +
                                    getApplicationContext().getPackageName());
                            goToMarket = new Intent(StringDecoder.decodeString(47), uri);
                            startActivity(goToMarket);
                        }
                    }
                });
        exitDialog.setNeutralButton(StringDecoder.decodeString(102),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // System.exit ends the whole process, not just this activity, so static
                        // state such as showVideos starts over on the next launch.
                        System.exit(0);
                    }
                });
        exitDialog.show();
    }

    public void setupToolbar() {
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Enables the up arrow, which onOptionsItemSelected handles as home.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // hide the left padding
        toolbar.setTitleMargin(40, 0, 0, 0);
        toolbar.setPaddingRelative(0, 0, 0, 0);
    }
}
