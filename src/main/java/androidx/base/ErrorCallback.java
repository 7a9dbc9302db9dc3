/*
 * A LoadSir view state whose view is the error layout, supplied from onCreateView.
 */
package androidx.base;

import com.kingja.loadsir.callback.Callback;

import me.ywy.vod.R;

/** The error view: a tap on it retries. */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
