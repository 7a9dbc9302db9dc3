package me.ywy.vod.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.base.BaseQuickAdapter;
import androidx.base.ClickUtils;
import androidx.base.StringDecryptor;
import androidx.base.jg;
import androidx.base.nl;
import androidx.base.qg;
import androidx.base.rk;
import androidx.base.sk;
import androidx.base.vj;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

import me.ywy.vod.base.BaseLazyFragment;
import me.ywy.vod.receiver.CustomWebReceiver;

public class LiveFragment extends BaseLazyFragment {
    public TvRecyclerView gridView;
    public vj adapter;

    @Override
    public int getLayoutResID() {
        return 2131361873;
    }

    @Override
    public void onDestroyView() {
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
        gridView = (TvRecyclerView) findViewById(2131165375);
        adapter = new vj();
        gridView.setAdapter(adapter);
        gridView.setLayoutManager(new V7GridLayoutManager(this.getContext(), 5));
        ArrayList<qg> items = new ArrayList<>();
        for (qg bean : jg.a().d) {
            if(!bean.isInternal()) {
                items.add(bean);
            }
        }
        items.add(qg.addNewBean);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterBase, View view, int position) {
                ClickUtils.trackClick(view);
                qg siteBean = items.get(position);
                if(siteBean.isForAdd()){
                    nl dialog = new nl();
                    dialog.a(mContext);
                    dialog.a();
                }else{
                    sk dialog = new sk();
                    dialog.d = new sk.a() {
                    };
                    dialog.e = siteBean;
                    dialog.a = mContext;
                    dialog.b = LayoutInflater.from(dialog.a).inflate(2131361846, null);
                    dialog.c = new Dialog(dialog.a, 2131624105);
                    dialog.c.setCanceledOnTouchOutside(false);
                    dialog.c.setCancelable(true);
                    dialog.c.setContentView(dialog.b);
                    TextView btnOK = (TextView) ((dialog.b == null) ? null : dialog.b.findViewById(2131165552));
                    btnOK.setTextColor(dialog.e.isInternal() ? Color.GRAY : Color.BLACK);
                    btnOK.setText(dialog.e.isInternal()?StringDecryptor.decrypt(new byte[]{}, ""):StringDecryptor.decrypt(new byte[]{}, ""));
                    btnOK.setOnClickListener(new rk(dialog));
                    if (dialog.c != null && !dialog.c.isShowing()) {
                        dialog.c.show();
                    }
                }
            }
        });
    }
    public CustomWebReceiver.Callback webReceiverListener = new CustomWebReceiver.Callback() {
        @Override
        public void onChange(String message, Object obj) {
            if (message.equals(CustomWebReceiver.ACTION_ADD_LIVE)) {
                // insert the new source before the trailing "add" item
                int dataSize = adapter.data.size();
                adapter.addData(dataSize - 1, (qg) obj);
            }
        }
    };
}
