/*
 * Inflates each layout and menu the app uses and checks that every id the code looks up is in it,
 * so a renamed or removed view fails here rather than as a null at run time. Layouts inflate under
 * an AppCompat theme; menus are inflated into a PopupMenu's menu, so MenuInflater has a real Menu
 * to fill.
 */
package com.GarmeNix.XpertPlayer;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutsAndMenusInflateWithTheIdsTheCodeLooksUp() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // The layout first, then the ids looked up in it.
        int[][] layouts = {
            { R.layout.activity_main },
            { R.layout.activity_folder_list, R.id.my_toolbar, R.id.tab_layout, R.id.folderListView, R.id.empty_message, R.id.adView },
            { R.layout.about, R.id.about_credits },
            { R.layout.media_folder_properties_dialog, R.id.dialog_title, R.id.file_location, R.id.file_duration, R.id.file_size, R.id.no_of_files, R.id.ok_button },
            { R.layout.media_file_properties_dialog, R.id.dialog_title, R.id.file_name, R.id.file_location, R.id.file_duration, R.id.file_size, R.id.file_resolution, R.id.ok_button },
            { R.layout.media_menu_item, R.id.item_text },
            { R.layout.folder_list_item, R.id.folder_name, R.id.media_count },
            { R.layout.activity_video_list, R.id.videoListView },
            { R.layout.activity_video_search, R.id.search_field, R.id.videoListView },
            { R.layout.media_list_item },
        };
        // An entry that holds only a layout checks just that the layout inflates.
        for (int[] layout : layouts) {
            // Inflated with no parent; only the presence of the ids matters here.
            View root = LayoutInflater.from(context).inflate(layout[0], null);
            for (int i = 1; i < layout.length; i++) {
                // The message is the id's resource name, so a failure names the missing view, for
                // example the name of R.id.adView.
                assertNotNull(context.getResources().getResourceName(layout[i]), root.findViewById(layout[i]));
            }
        }
        int[][] menus = {
            { R.menu.folders_menu, R.id.action_share, R.id.action_audio, R.id.action_video, R.id.action_about, R.id.action_rate_us,
                R.id.action_view, R.id.action_search, R.id.action_network_stream, R.id.action_refresh, R.id.action_more_apps },
            { R.menu.bottom_menu, R.id.bottom_properties, R.id.bottom_rename, R.id.bottom_delete },
        };
        for (int[] ids : menus) {
            // The PopupMenu only supplies an empty Menu; its anchor view is never shown.
            Menu menu = new PopupMenu(context, new View(context)).getMenu();
            new android.view.MenuInflater(context).inflate(ids[0], menu);
            for (int i = 1; i < ids.length; i++) {
                assertNotNull(context.getResources().getResourceName(ids[i]), menu.findItem(ids[i]));
            }
        }
    }
}
