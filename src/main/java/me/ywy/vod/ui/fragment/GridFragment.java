package me.ywy.vod.ui.fragment;

import androidx.base.bm;
import androidx.base.cm;
import androidx.base.dm;
import androidx.base.em;
import androidx.base.en;
import androidx.base.fm;
import androidx.base.kg;
import androidx.base.LoadMoreView;
import androidx.base.qj;
import androidx.base.rh;
import androidx.lifecycle.ViewModelProvider;

import com.kingja.loadsir.core.LoadSir;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import me.ywy.vod.base.BaseLazyFragment;

public class GridFragment extends BaseLazyFragment {
    public int startPage = 0;
    public int pageSize = 1;
    public int currentPage = 1;
    public boolean needRefresh = false;

    public en viewModel;
    public qj adapter;

    public TvRecyclerView recyclerView;

    @Override
    public int getLayoutResID() {
        return 2131361871;
    }


    @Override
    public void init() {
        recyclerView = (TvRecyclerView) findViewById(2131165375);
        recyclerView.setHasFixedSize(true);
        adapter = new qj();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new V7GridLayoutManager(mContext, 5));
        // enable load-more on the adapter and bind it to the grid
        adapter.requestLoadMoreListener = new bm(this);
        adapter.loadMoreEnable = true;
        adapter.nextLoadEnable = true;
        adapter.loading = false;
        if (adapter.recyclerView == null) {
            adapter.recyclerView = recyclerView;
        }
        // For TV Start
        recyclerView.setOnItemListener(new cm(this));
        recyclerView.setOnInBorderKeyEventListener(new dm(this));
        adapter.setOnItemClickListener(new em(this));
        // For TV End

        adapter.loadMoreView = new LoadMoreView();

        if (this.mLoadService == null) {
            this.mLoadService = LoadSir.getDefault().register(recyclerView, new kg(this));
        }
        this.viewModel = new ViewModelProvider(this).get(en.class);
        viewModel.b.observe(this, new fm(this));
        if(this.mLoadService != null){
            this.mLoadService.showCallback(rh.class);
        }
        needRefresh = false;
        viewModel.a(startPage,pageSize);
    }

}
