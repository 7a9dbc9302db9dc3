/*
 * Resolves the clicked video's play address through the fragment's view model, then opens it with
 * any app that handles video. A failure at either step ends in the same toast.
 */
package androidx.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import me.ywy.vod.ui.fragment.GridFragment;

/** A click on a video plays it in the device's video player. */
public class GridItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GridFragment fragment;

    public GridItemClickListener(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which must match what is shown. play delivers
        // these callbacks on the main thread, so starting an activity here is allowed.
        fragment.viewModel.play(fragment.adapter.data.get(position).id, new VideoViewModel.Listener() {
            @Override
            public void onSuccess(String url) {
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
                } catch (ActivityNotFoundException e) {
                    onError(null);
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(fragment.mContext, "This video can't be played", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
