/*
 * Binds each video to a row of the text layout, setting nothing but the video's name.
 */
package androidx.base;

import android.view.View;
import android.widget.TextView;

import me.ywy.vod.R;

/** The grid's videos: each shows its name over a placeholder. */
public class GridAdapter extends BaseQuickAdapter<VideoViewModel.Video> {
    public GridAdapter() {
        super(R.layout.item_text);
    }

    /**
     * The cast requires the item layout's root view to be a TextView.
     */
    @Override
    public void convert(View view, VideoViewModel.Video item) {
        ((TextView) view).setText(item.name);
    }
}
