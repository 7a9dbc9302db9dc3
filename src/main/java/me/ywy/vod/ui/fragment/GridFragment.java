/*
 * Builds a five-column TV grid of videos whose pages come from a VideoViewModel. init wires the
 * adapter, paging, focus and click handlers, and a LoadSir loading overlay, then observes
 * listResult and requests the first page. Each helper listener receives this fragment, so its
 * public fields are the state they share. The loading overlay is shown before getList runs.
 */
package me.ywy.vod.ui.fragment;

import androidx.base.GridAdapter;
import androidx.base.GridBorderKeyListener;
import androidx.base.GridItemClickListener;
import androidx.base.GridItemListener;
import androidx.base.GridLoadMoreListener;
import androidx.base.GridPageObserver;
import androidx.base.GridReloadListener;
import androidx.base.LoadMoreView;
import androidx.base.LoadingCallback;
import androidx.base.VideoViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.core.LoadSir;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import me.ywy.vod.R;
import me.ywy.vod.base.BaseLazyFragment;

public class GridFragment extends BaseLazyFragment {
    /**
     * startPage and pageSize are the arguments of the first getList call; these fields are public
     * so the objects given this fragment can read and change them.
     */
    public int startPage = 0;
    public int pageSize = 1;
    public int currentPage = 1;
    public boolean needRefresh = false;

    public VideoViewModel viewModel;
    public GridAdapter adapter;

    public TvRecyclerView recyclerView;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_grid;
    }


    @Override
    public void init() {
        recyclerView = (TvRecyclerView) findViewById(R.id.tv_list);
        recyclerView.setHasFixedSize(true);
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new V7GridLayoutManager(mContext, 5));
        // enable load-more on the adapter and bind it to the grid
        adapter.requestLoadMoreListener = new GridLoadMoreListener(this);
        adapter.loadMoreEnable = true;
        adapter.nextLoadEnable = true;
        adapter.loading = false;
        // An adapter that is already attached to a grid keeps that binding; only an unbound
        // adapter is pointed at this grid.
        if (adapter.recyclerView == null) {
            adapter.recyclerView = recyclerView;
        }
        // For TV Start
        recyclerView.setOnItemListener(new GridItemListener(this));
        recyclerView.setOnInBorderKeyEventListener(new GridBorderKeyListener(this));
        adapter.setOnItemClickListener(new GridItemClickListener(this));
        // For TV End

        adapter.loadMoreView = new LoadMoreView();

        // Registering only once keeps repeated init calls from wrapping the grid in a second
        // LoadSir layer; GridReloadListener receives the retry requests.
        if (this.mLoadService == null) {
            this.mLoadService = LoadSir.getDefault().register(recyclerView, new GridReloadListener(this));
        }
        // The view model is scoped to this fragment, so the observer is bound to this fragment's
        // lifecycle.
        this.viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        viewModel.listResult.observe(this, new GridPageObserver(this));
        // The loading state is put up before the request, so it covers the grid while the first
        // page is fetched.
        if(this.mLoadService != null){
            this.mLoadService.showCallback(LoadingCallback.class);
        }
        // A fresh first-page request is about to run, so any pending refresh flag is cleared.
        needRefresh = false;
        viewModel.getList(startPage,pageSize);
    }

}
