package androidx.base;

import android.view.View;
import android.widget.TextView;

import me.ywy.vod.R;

/** The grid's videos: each shows its name over a placeholder. */
public class qj extends BaseQuickAdapter<en.Video> {
    public qj() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(View view, en.Video item) {
        ((TextView) view).setText(item.name);
    }
}
