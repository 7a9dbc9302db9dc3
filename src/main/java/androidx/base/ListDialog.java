/*
 * A plain holder for the player-type list dialog's views and adapter. It has no behaviour, and
 * other code fills and uses its public fields.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ListDialog {
    public interface Callback {
    }

    public View contentView;
    public Dialog dialog;
    public Callback callback;
    public TvRecyclerView recyclerView;
    public ListAdapter adapter;
}
