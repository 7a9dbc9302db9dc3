/*
 * Binds each live source to a text row by its name only; the address and flags are not shown.
 */
package androidx.base;

import android.view.View;
import android.widget.TextView;

import me.ywy.vod.R;

/** The live sources: each shows its name, the add item a +. */
public class LiveAdapter extends BaseQuickAdapter<LiveSource> {
    public LiveAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(View view, LiveSource item) {
        ((TextView) view).setText(item.name);
    }
}
