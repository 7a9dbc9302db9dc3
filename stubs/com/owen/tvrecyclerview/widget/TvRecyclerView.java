// Stand-in for the TvRecyclerView library (not served here): a RecyclerView for TV remotes that tells when an item
// gains or loses focus and when a key would take focus out of the list, and can select an item.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        /** direction: a View.FOCUS_* value; true consumes the key. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    public OnItemListener itemListener;
    public OnInBorderKeyEventListener borderListener;
    public View selectedItem;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        borderListener = listener;
    }

    public void setSelection(final int position) {
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                if (holder != null) holder.itemView.requestFocus();
            }
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (itemListener == null || child == selectedItem) return;
        if (selectedItem != null) itemListener.onItemPreSelected(this, selectedItem, getChildAdapterPosition(selectedItem));
        selectedItem = child;
        itemListener.onItemSelected(this, child, getChildAdapterPosition(child));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int direction = directionOf(event.getKeyCode());
        View focused = findFocus();
        if (borderListener != null && direction != 0 && focused != null && event.getAction() == KeyEvent.ACTION_DOWN
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                && borderListener.onInBorderKeyEvent(direction, focused)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            default:
                return 0;
        }
    }
}
