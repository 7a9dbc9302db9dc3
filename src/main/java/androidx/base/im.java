package androidx.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/** The load-more row. */
public class im {
    public View a(ViewGroup parent) {
        return new ProgressBar(parent.getContext());
    }
}
