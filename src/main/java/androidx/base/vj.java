package androidx.base;

import android.view.View;
import android.widget.TextView;

import me.ywy.vod.R;

/** The live sources: each shows its name, the add item a +. */
public class vj extends BaseQuickAdapter<qg> {
    public vj() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(View view, qg item) {
        ((TextView) view).setText(item.name);
    }
}
