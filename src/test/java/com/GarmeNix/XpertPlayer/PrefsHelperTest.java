/*
 * Saves a MediaInfo through PrefsHelper under its album and reads the value back by album name, in
 * Robolectric's application context. A different album must give 0.
 */
package com.GarmeNix.XpertPlayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.GarmeNix.XpertPlayer.actions.PrefsHelper;
import com.GarmeNix.XpertPlayer.model.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void aValueSavedForAnAlbumReadsBackUnderThatAlbumOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaInfo media = TestSupport.allocate(MediaInfo.class);
        media.setAlbum("Holidays");
        // The height is the value saved, so 720 must come back for Holidays.
        media.setHeight(720);
        PrefsHelper.saveIntPref(context, media);
        assertEquals(720, PrefsHelper.getIntPref(context, "Holidays"));
        assertEquals(0, PrefsHelper.getIntPref(context, "Birthdays"));
    }
}
