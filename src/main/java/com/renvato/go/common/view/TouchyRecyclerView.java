/*
 * A RecyclerView that reports presses landing outside every item to one optional listener, while
 * still handing each touch on to normal RecyclerView handling.
 */
package com.renvato.go.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchyRecyclerView extends RecyclerView {

    private OnNoChildClickListener noChildClickListener;

    public TouchyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A press that lands on no child item notifies the listener
        if (event.getAction() == MotionEvent.ACTION_DOWN && findChildViewUnder(event.getX(), event.getY()) == null) {
            // Reads the field into a local so the null check and the call use the same listener.
            OnNoChildClickListener listener = noChildClickListener;
            if (listener != null) {
                listener.onNoChildClick();
            }
        }

        // The event still reaches super, so scrolling and item clicks keep working after the
        // listener runs.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Passing null stops the notifications.
     */
    public void setOnNoChildClickListener(OnNoChildClickListener listener) {
        noChildClickListener = listener;
    }

    public interface OnNoChildClickListener {
        void onNoChildClick();
    }
}
