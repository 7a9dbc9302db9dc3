/*
 * Handles a click in the player-type list: it updates the selection flags, stores the clicked
 * index, redraws and closes.
 */
package androidx.base;

import android.view.View;

import java.util.List;

/** The clicked player type becomes the only selected one and is stored. */
public class ListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ListDialog dialog;
    public final List<PlayerType> playerTypes;

    public ListItemClickListener(ListDialog dialog, List<PlayerType> playerTypes) {
        this.dialog = dialog;
        this.playerTypes = playerTypes;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Setting every flag, not only the clicked one, clears the previous selection. Clicking
        // position 2 leaves only the third type selected.
        for (int i = 0; i < playerTypes.size(); i++) playerTypes.get(i).selected = i == position;
        // The position is stored as an integer index into the type list.
        Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), position);
        adapter.notifyDataSetChanged();
        // dialog.dialog must already be built, or this dismiss throws.
        dialog.dialog.dismiss();
    }
}
