/*
 * Binds player types to text rows, colouring each row's name by its selected flag.
 */
package androidx.base;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.ywy.vod.R;

/** The player types: each row shows the name, the selected one in the highlight colour. */
public class ListAdapter extends BaseQuickAdapter<PlayerType> {
    public ListAdapter() {
        super(R.layout.item_text);
    }

    public void setData(List<PlayerType> data) {
        // Replaces the whole list through setNewData.
        setNewData(data);
    }

    @Override
    public void convert(View view, PlayerType item) {
        TextView text = (TextView) view;
        text.setText(item.name);
        // Unselected rows get opaque white, 0xFFFFFFFF. The highlight comes from the colour
        // resource, so only the row whose flag is set stands out.
        text.setTextColor(item.selected ? view.getResources().getColor(R.color.color_highlight) : 0xFFFFFFFF);
    }
}
