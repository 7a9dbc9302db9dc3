// Stand-in for the LoadSir library (not served here): puts the target into a container in its place and shows
// either the target or one Callback's view; a tap on a Callback's view calls the reload listener.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    public final View target;
    public final FrameLayout container;
    public final Callback.OnReloadListener listener;
    public View current;

    LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(container, index, target.getLayoutParams());
        }
        container.addView(target, new FrameLayout.LayoutParams(-1, -1));
    }

    public void showCallback(Class<? extends Callback> state) {
        Callback callback;
        try {
            // Any Callback class is built here by reflection, afresh on each call; LoadSir itself
            // shows only callbacks added to its builder and throws for others.
            callback = state.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        View view = LayoutInflater.from(container.getContext()).inflate(callback.layoutId(), container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onReload(v);
            }
        });
        show(view);
    }

    public void showSuccess() {
        show(target);
    }

    private void show(View view) {
        if (current != null && current != target) container.removeView(current);
        if (view != target) container.addView(view);
        target.setVisibility(view == target ? View.VISIBLE : View.GONE);
        current = view;
    }
}
