/*
 * Routes RecyclerView touches through one GestureDetector. A tap is reported from
 * onInterceptTouchEvent, which then claims that event, while a long press is reported from inside
 * the detector's callback and does not claim the event.
 */
package com.GarmeNix.XpertPlayer.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on RecyclerView children into listener callbacks, passing the child
 * view and recyclerView.getChildAdapterPosition(child).
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector;
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for the tap's up
                // event, the signal that triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }});
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

        // The && chain feeds the detector only while a child is under the touch and a listener is
        // set, so events over empty space never reach it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e))
        {
            // The position is RecyclerView.NO_POSITION (-1) when the child no longer has a bound
            // adapter position.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
