package com.GarmeNix.XpertPlayer.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.GarmeNix.XpertPlayer.model.MediaInfo;

public class PrefsHelper { //int values in default shared preferences

    /**
     * Key is the album and value the height, so reading back needs that same album string.
     * commit() writes synchronously on the calling thread.
     */
    public static void saveIntPref(Context c, MediaInfo currentModel) { //save int value keyed by the media's album


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
        settings.edit()
                .putInt(currentModel.getAlbum(), currentModel.getHeight())
                .commit();
    }

    /**
     * Also returns 0 when nothing is stored under folderName, so a saved 0 looks the same as no
     * value.
     */
    public static int getIntPref(Context c, String folderName) { //get saved int value


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
        return settings.getInt(folderName, 0);
    }

}
