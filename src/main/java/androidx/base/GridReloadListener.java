/*
 * Handles a tap on the error view by switching to the loading view and asking the view model for
 * the list again.
 */
package androidx.base;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import me.ywy.vod.ui.fragment.GridFragment;

/** A tap on the grid's error view: loads the first page again. */
public class GridReloadListener implements Callback.OnReloadListener {
    public final GridFragment fragment;

    public GridReloadListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        // The loading view shows until GridPageObserver receives the result and swaps in the
        // content or the error view.
        fragment.mLoadService.showCallback(LoadingCallback.class);
        fragment.viewModel.getList(fragment.startPage, fragment.pageSize);
    }
}
