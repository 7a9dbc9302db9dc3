/*
 * Scales grid items as selection moves. The newly selected item grows to 105% over 200 ms, and the
 * item losing selection returns to full size over the same time.
 */
package androidx.base;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import me.ywy.vod.ui.fragment.GridFragment;

/** The focused item grows a little; the one that loses focus goes back. */
public class GridItemListener implements TvRecyclerView.OnItemListener {
    public final GridFragment fragment;

    public GridItemListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // Runs for the item losing selection; scaling back to 1.0 undoes the 1.05 applied in
        // onItemSelected.
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start();
    }
}
