/*
 * A LoadSir view state that supplies the loading layout; GridReloadListener switches to it before
 * fetching again.
 */
package androidx.base;

import com.kingja.loadsir.callback.Callback;

import me.ywy.vod.R;

/** The loading view. */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
