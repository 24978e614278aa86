/*
 * Turns milliseconds and byte counts into display text and builds two UI pieces for media screens.
 * formatTime and formatSize are static and use decoded patterns and unit names;
 * FolderPropertiesDialog calls both. createRenameDialog and createPopupMenu are instance methods
 * that build an AlertDialog and a ListPopupWindow without showing them, leaving actions and item
 * clicks to the caller.
 */
package com.GarmeNix.XpertPlayer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.GarmeNix.XpertPlayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.strings.StringDecoder.decodeString;

public class MediaUtils {
	
	/**
	 * 
	 * 
	 * @param time time in milli seconds
	 * @return formatted string (hours, minutes and seconds)
	 */
	public static String formatTime(int time) {
		
		// Integer division drops partial seconds: 3,725,999 ms gives 3725 s, then 5 s, 2 min and 1
		// h, so the hours pattern is used.
		int totalSeconds = (time / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		
		if (hours> 0) {
			return String.format(decodeString(111), hours, minutes, seconds);
		} else {
			return String.format(decodeString(112), minutes, seconds);
		}
	}
	
	public static String formatSize(long size) { //format file size to string
		
		// Checked before the logarithm, which is undefined for negatives and negative infinity for
		// zero.
		if (size<= 0) {
			return decodeString(103);
		}

		String[] units = new String[] { decodeString(104), decodeString(105), decodeString(106), decodeString(107), decodeString(108) };
		// Floor of log base 1024: 1536 gives about 1.06, so index 1, and 1536 / 1024 = 1.5 is
		// formatted in the second unit; below 1024 the index is 0.
		int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
		DecimalFormat format = new DecimalFormat(decodeString(109));
		
		return format.format(size / Math.pow(1024, unitIndex))
				+ decodeString(110)
				+ units[unitIndex];
	}

    public AlertDialog createRenameDialog(Context context, String filename, EditText renameFileName) { //create dialog holding the given edit text

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(decodeString(120));
        renameFileName.setText(filename);
        // setView adds the given EditText to the dialog, so it must not already have a parent
        // view.
        alertDialog.setView(renameFileName);
        // Add the buttons
        alertDialog.setPositiveButton(decodeString(121), null);
        // With null listeners each button only closes the dialog; any action has to be attached by
        // the caller.
        alertDialog.setNegativeButton(decodeString(122), null);

        // Create the AlertDialog
        return alertDialog.create();
    }

    public ListPopupWindow createPopupMenu(Context context, View anchorView) { //create popup menu anchored to the given view

        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);


            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            if(list.isEmpty()){
                list.clear();
                Map<String, String> pairs = new HashMap<String, String>();
                pairs.put(decodeString(113), decodeString(114));
                list.add(pairs);

                pairs = new HashMap<String, String>();
                pairs.put(decodeString(115), decodeString(116));
                list.add(pairs);

                pairs = new HashMap<String, String>();
                pairs.put(decodeString(117), decodeString(118));
                list.add(pairs);
            }



        SimpleAdapter adapter = new SimpleAdapter(context, list,
                R.layout.media_menu_item, new String[]{decodeString(119)},
                new int[]{R.id.item_text});


        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setAdapter(adapter);
        // 130 dp in pixels, rounded: density 2.0 gives 260.5, cast down to 260.
        listPopupWindow.setWidth((int) (130 * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f));
        listPopupWindow.setHorizontalOffset(anchorView.getWidth() - listPopupWindow.getWidth());

        return listPopupWindow;
    }

}
