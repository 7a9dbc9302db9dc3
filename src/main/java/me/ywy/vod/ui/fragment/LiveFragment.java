/*
 * Shows the configured live sources in a five-column TV grid, leaving out internal ones and ending
 * with an "add" item. Clicking the add item opens AddLiveDialog; clicking a source builds a
 * SourceDialog by hand, with its confirm button handled by SourceConfirmListener. A
 * CustomWebReceiver callback is added in onViewCreated and removed in onDestroyView. While it is
 * registered, sources that arrive with ACTION_ADD_LIVE are inserted just before the add item.
 */
package me.ywy.vod.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.AddLiveDialog;
import androidx.base.BaseQuickAdapter;
import androidx.base.ClickUtils;
import androidx.base.LiveAdapter;
import androidx.base.LiveConfig;
import androidx.base.LiveSource;
import androidx.base.SourceConfirmListener;
import androidx.base.SourceDialog;
import androidx.base.StringDecryptor;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

import me.ywy.vod.R;
import me.ywy.vod.base.BaseLazyFragment;
import me.ywy.vod.receiver.CustomWebReceiver;

public class LiveFragment extends BaseLazyFragment {
    public TvRecyclerView gridView;
    public LiveAdapter adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_live;
    }

    @Override
    public void onDestroyView() {
        // This removal pairs with the add in onViewCreated. Without it, the static callback list
        // would keep this listener after the view is gone, and later messages would reach an
        // adapter that is no longer shown.
        CustomWebReceiver.callbacks.remove(webReceiverListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomWebReceiver.callbacks.add(webReceiverListener);
    }

    @Override
    public void init() {
        gridView = (TvRecyclerView) findViewById(R.id.tv_list);
        adapter = new LiveAdapter();
        gridView.setAdapter(adapter);
        gridView.setLayoutManager(new V7GridLayoutManager(this.getContext(), 5));
        // Example: with three configured sources, one of them internal, the list holds the two
        // others plus the add item, giving positions 0 to 2.
        ArrayList<LiveSource> items = new ArrayList<>();
        for (LiveSource bean : LiveConfig.getInstance().sources) {
            if(!bean.isInternal()) {
                items.add(bean);
            }
        }
        items.add(LiveSource.addNewBean);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterBase, View view, int position) {
                ClickUtils.trackClick(view);
                // The clicked position indexes the local items list that this listener captured.
                LiveSource siteBean = items.get(position);
                if(siteBean.isForAdd()){
                    AddLiveDialog dialog = new AddLiveDialog();
                    dialog.create(mContext);
                    dialog.show();
                }else{
                    SourceDialog dialog = new SourceDialog();
                    dialog.callback = new SourceDialog.Callback() {
                    };
                    dialog.source = siteBean;
                    dialog.context = mContext;
                    // The dialog's fields are filled directly. Touching outside the dialog does
                    // not close it, but the back key does.
                    dialog.contentView = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_source, null);
                    dialog.dialog = new Dialog(dialog.context, R.style.CustomDialogStyle);
                    dialog.dialog.setCanceledOnTouchOutside(false);
                    dialog.dialog.setCancelable(true);
                    dialog.dialog.setContentView(dialog.contentView);
                    TextView btnOK = (dialog.contentView == null) ? null : dialog.contentView.findViewById(R.id.btnOK);
                    // Internal sources get gray confirm text and the others get black.
                    btnOK.setTextColor(dialog.source.isInternal() ? Color.GRAY : Color.BLACK);
                    btnOK.setText(dialog.source.isInternal()?StringDecryptor.decrypt(new byte[]{}, ""):StringDecryptor.decrypt(new byte[]{}, ""));
                    btnOK.setOnClickListener(new SourceConfirmListener(dialog));
                    // The dialog is shown only when it exists and is not already on screen.
                    if (dialog.dialog != null && !dialog.dialog.isShowing()) {
                        dialog.dialog.show();
                    }
                }
            }
        });
    }
    public CustomWebReceiver.Callback webReceiverListener = new CustomWebReceiver.Callback() {
        @Override
        public void onChange(String message, Object obj) {
            // Messages with any other action are ignored.
            if (message.equals(CustomWebReceiver.ACTION_ADD_LIVE)) {
                // insert the new source before the trailing "add" item
                int dataSize = adapter.data.size();
                // Example: with two sources plus the add item, dataSize is 3, so the new source
                // goes in at index 2 and the add item moves to index 3.
                adapter.addData(dataSize - 1, (LiveSource) obj);
            }
        }
    };
}
