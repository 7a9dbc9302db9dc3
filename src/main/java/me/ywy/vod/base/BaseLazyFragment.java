/*
 * Subclasses supply a layout id and override initView. onCreateView inflates that layout, and
 * onResume calls init only on the first resume, so the views exist by then. mContext and mActivity
 * are captured in onAttach for subclasses to use.
 */
package me.ywy.vod.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

/** A fragment that inflates its layout and runs its init once, the first time it is resumed. */
public abstract class BaseLazyFragment extends Fragment {
    public Context mContext;
    public Activity mActivity;
    public LoadService mLoadService;
    /**
     * Kept only in memory, so a newly created instance of the fragment runs init again.
     */
    private boolean initialized;

    public int getLayoutResID() {
        return getLayoutId();
    }

    public int getLayoutId() {
        // The default 0 is no layout, so a subclass must override getLayoutId or inflation fails.
        return 0;
    }

    public void init() {
        initView();
    }

    public void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;
            init();
        }
    }

    public View findViewById(int id) {
        // Returns null before onCreateView or after the view is destroyed, instead of throwing.
        return getView() == null ? null : getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}
