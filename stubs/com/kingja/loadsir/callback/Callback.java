// Stand-in for the LoadSir library (not served here): a state view (loading, error, ...) shown in place of a target view.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state's view. */
    protected abstract int onCreateView();

    public int layoutId() {
        return onCreateView();
    }
}
