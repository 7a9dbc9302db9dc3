/*
 * Consumes left and right key presses at the grid's edge so focus does not leave it. Up and down
 * pass on.
 */
package androidx.base;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import me.ywy.vod.ui.fragment.GridFragment;

/** At the grid's left and right borders the key is consumed, so focus stays in the grid. */
public class GridBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    public final GridFragment fragment;

    public GridBorderKeyListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true consumes the key. Any other direction returns false, and the recycler view
     * handles it as usual.
     */
    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        return direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT;
    }
}
