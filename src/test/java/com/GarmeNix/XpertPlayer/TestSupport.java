/*
 * allocate builds a model through Unsafe.allocateInstance, which runs no constructor and leaves
 * every field zero, false or null until a setter fills it. touch sends a single synthetic event to
 * a RecyclerView.
 */
package com.GarmeNix.XpertPlayer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/** Helpers for the tests. */
class TestSupport {

    /**
     * The models' constructors read hidden strings, so the tests make them without a constructor
     * and fill them through their setters.
     */
    static <T> T allocate(Class<T> type) throws Exception {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return type.cast(((sun.misc.Unsafe) field.get(null)).allocateInstance(type));
    }

    /** A finger going down (or up) on the middle of a row, as the touch screen reports it. */
    static void touch(RecyclerView recyclerView, View row, int action) {
        long now = SystemClock.uptimeMillis();
        // A row's left and top are relative to the RecyclerView, so the centre is in the
        // coordinates dispatchTouchEvent expects; the last 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
        recyclerView.dispatchTouchEvent(event);
        event.recycle();
    }
}
