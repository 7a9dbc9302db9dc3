package androidx.base;

import me.ywy.vod.ui.fragment.GridFragment;

/** Asks for the grid's next page. */
public class bm implements BaseQuickAdapter.RequestLoadMoreListener {
    public final GridFragment fragment;

    public bm(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.viewModel.a(fragment.startPage, fragment.currentPage + 1);
    }
}
