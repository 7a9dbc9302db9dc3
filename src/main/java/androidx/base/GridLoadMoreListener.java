/*
 * Asks the view model for the page after the fragment's current one when the adapter requests
 * more.
 */
package androidx.base;

import me.ywy.vod.ui.fragment.GridFragment;

/** Asks for the grid's next page. */
public class GridLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final GridFragment fragment;

    public GridLoadMoreListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is set by GridPageObserver, so once page 2 has arrived this asks for page 3.
        fragment.viewModel.getList(fragment.startPage, fragment.currentPage + 1);
    }
}
