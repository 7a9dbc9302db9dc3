/*
 * Applies each list result to the grid. null shows the error view. A page replaces or extends the
 * adapter's data and decides whether more can load.
 */
package androidx.base;

import androidx.lifecycle.Observer;

import me.ywy.vod.ui.fragment.GridFragment;

/** Shows a page of the grid, or the error view for null. */
public class GridPageObserver implements Observer<VideoViewModel.Page> {
    public final GridFragment fragment;

    public GridPageObserver(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(VideoViewModel.Page page) {
        GridAdapter adapter = fragment.adapter;
        // Cleared in both branches, so a failed result ends loading just as a successful one does.
        adapter.loading = false;
        if (page == null) {
            adapter.notifyDataSetChanged();
            fragment.mLoadService.showCallback(ErrorCallback.class);
            return;
        }
        fragment.mLoadService.showSuccess();
        fragment.currentPage = page.page;
        // For page 3 of 3, further loading stops; for page 2 of 3 it stays on.
        adapter.nextLoadEnable = page.page < page.pageCount;
        // Page 1 replaces the data, as after a reload; later pages are appended.
        if (page.page == 1) adapter.setNewData(page.videos);
        else adapter.addData(page.videos);
    }
}
