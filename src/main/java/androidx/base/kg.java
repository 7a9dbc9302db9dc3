package androidx.base;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import me.ywy.vod.ui.fragment.GridFragment;

/** A tap on the grid's error view: loads the first page again. */
public class kg implements Callback.OnReloadListener {
    public final GridFragment fragment;

    public kg(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.mLoadService.showCallback(rh.class);
        fragment.viewModel.a(fragment.startPage, fragment.pageSize);
    }
}
