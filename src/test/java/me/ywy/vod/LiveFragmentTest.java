/*
 * Robolectric test of the live fragment's source grid, whose last cell "+" opens an add dialog. It
 * adds sources through the dialog and one through a CustomWebReceiver broadcast. It checks that
 * each lands before the "+" cell and in LiveConfig, and that tapping a source opens a dialog its
 * OK button closes.
 */
package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import androidx.base.LiveConfig;
import androidx.base.LiveSource;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.ywy.vod.receiver.CustomWebReceiver;
import me.ywy.vod.ui.fragment.LiveFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    private static List<String> names(LiveFragment live) {
        List<String> names = new ArrayList<>();
        // The "+" cell is itself an entry in the adapter data, so it appears in these names.
        for (LiveSource source : live.adapter.data) names.add(source.name);
        return names;
    }

    private static void add(LiveFragment live, String name, String address) throws Exception {
        // The add cell is always the last entry, hence position size - 1.
        live.gridView.findViewHolderForAdapterPosition(live.adapter.data.size() - 1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_url)).setText(address);
        dialog.findViewById(R.id.btn_confirm).performClick();
        Start.settle();
        // Ties the dialog's state to the address: an empty one keeps it open, a filled one closes
        // it.
        assertEquals(address.isEmpty(), dialog.isShowing());
    }

    @Test
    public void sourcesAddedThroughTheDialogAndFromOutsideStandBeforeTheAddItem() throws Exception {
        // LiveConfig is a process-wide singleton, and sources left by an earlier test would
        // otherwise show at launch.
        LiveConfig.getInstance().sources.clear();
        FragmentActivity activity = (FragmentActivity) Start.launch();
        // Robolectric delivers no broadcast to a receiver declared in the manifest: register it as the device would
        activity.getApplication().registerReceiver(new CustomWebReceiver(), new IntentFilter(CustomWebReceiver.ACTION_ADD_LIVE));
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_live);
        assertEquals(List.of("+"), names(live));

        add(live, "one", "");
        assertEquals("Enter the source's address", ShadowToast.getTextOfLatestToast());
        add(live, "one", "http://127.0.0.1/one.m3u");
        add(live, "two", "http://127.0.0.1/two.m3u");
        activity.sendBroadcast(new Intent(CustomWebReceiver.ACTION_ADD_LIVE)
                .setComponent(new ComponentName(activity, CustomWebReceiver.class))
                .putExtra(CustomWebReceiver.EXTRA_NAME, "three").putExtra(CustomWebReceiver.EXTRA_URL, "http://127.0.0.1/3"));
        Start.settle();
        // The broadcast source reaches the fragment through the receiver's callbacks and is placed
        // before "+", like the dialog's two.
        assertEquals(List.of("one", "two", "three", "+"), names(live));
        // Only the three real sources are in LiveConfig; the "+" cell exists only in the adapter.
        assertEquals(3, LiveConfig.getInstance().sources.size());

        // Position 1 is the source "two".
        live.gridView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source.isShowing());
        source.findViewById(R.id.btnOK).performClick();
        assertFalse(source.isShowing());
    }
}
