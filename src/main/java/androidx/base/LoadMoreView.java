/*
 * Builds the load-more row as a bare ProgressBar with default style in the parent's context.
 */
package androidx.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/** The load-more row. */
public class LoadMoreView {
    public View createView(ViewGroup parent) {
        return new ProgressBar(parent.getContext());
    }
}
