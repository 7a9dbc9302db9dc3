// Stand-in for the LoadSir library (not served here): registers a target view for state views.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService register(View target, Callback.OnReloadListener listener) {
        // No default callback: the target shows first.
        return new LoadService(target, listener);
    }
}
