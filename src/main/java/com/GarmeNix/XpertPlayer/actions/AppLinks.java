/*
 * Starts intents built from decoded strings through the given Context: openLink falls back to a
 * second intent when starting the first throws, and shareApp wraps a send intent, whose text
 * carries the app name and package name, in a chooser.
 */
package com.GarmeNix.XpertPlayer.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.GarmeNix.XpertPlayer.R;

import static app.strings.StringDecoder.decodeString;

public class AppLinks { //links

    public static void openLink(Context context){ //open link, with a fallback link on failure
        try {
            context.startActivity(new Intent(decodeString(150), Uri.parse(decodeString(151))));
        } catch (Exception e) {
            // An exception from this second start is not caught and reaches the caller.
            context.startActivity(new Intent(decodeString(152), Uri.parse(decodeString(153))));
        }
    }

    public static void shareApp(Context context){ //share app

        String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent(decodeString(142));
        sendIntent.setType(decodeString(143));
        sendIntent.putExtra(decodeString(144), decodeString(145) + context.getString(R.string.app_name) + decodeString(146) + appPackageName);
        sendIntent.putExtra(decodeString(147), decodeString(148));
        context.startActivity(Intent.createChooser(sendIntent, decodeString(149)));

    }
}
