/*
 * Robolectric tests of the settings fragment, reached by clicking the home screen's settings
 * button and starting SettingActivity from the intent that click fired. They click rows and check
 * Prefs, the dialogs each row opens, which labels get set again after a choice, and AppConfig's
 * player types. They also check the network tip offered when subtitles are turned off with no
 * active network. Every checked setting reads the one KEY, so each assertion sees whichever row
 * wrote last.
 */
package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.base.AppConfig;
import androidx.base.Prefs;
import androidx.base.StringDecryptor;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.ywy.vod.ui.activity.SettingActivity;
import me.ywy.vod.ui.fragment.ModelSettingFragment;

@RunWith(RobolectricTestRunner.class)
public class ModelSettingFragmentTest {
    /** The hidden settings keys all read as this. */
    private static final String KEY = StringDecryptor.decrypt(new byte[]{}, "");

    /**
     * Robolectric only records the started activity, so the settings screen is built from that
     * recorded intent and its fragment is found in the layout.
     */
    private static ModelSettingFragment open() throws Exception {
        Activity home = Start.launch();
        home.findViewById(R.id.btn_settings).performClick();
        FragmentActivity settings = (FragmentActivity) Robolectric
                .buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        return (ModelSettingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_setting);
    }

    /** Clicks a row of the settings and gives the dialog it opened. */
    private static Dialog dialogOf(ModelSettingFragment fragment, int row) throws InterruptedException {
        fragment.findView(row).performClick();
        Start.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Makes sure the row opened a new dialog, so later checks don't act on an older one still
        // returned as latest.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Counts how often a label's text is set. */
    private static int[] watch(TextView label) {
        // A one-element array lets the anonymous watcher count; onTextChanged fires on every
        // setText, even with the same text, so this counts sets, not changes.
        final int[] sets = {0};
        label.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sets[0]++;
            }

            public void afterTextChanged(Editable s) {
            }
        });
        return sets;
    }

    @Test
    public void togglesFlipTheirSettingAndSubtitleOffOfflineOffersTheNetworkTip() throws Exception {
        ModelSettingFragment fragment = open();
        for (int row : new int[]{R.id.ll_fast_forward, R.id.ll_skip_intro, R.id.ll_danmaku, R.id.ll_subtitle}) {
            for (int i = 0; i < 2; i++) {
                // Each row is clicked twice, so it ends where it began, and each click must flip
                // the shared key.
                boolean before = Prefs.get(KEY, false);
                fragment.findView(row).performClick();
                assertEquals(!before, Prefs.get(KEY, false));
            }
        }
        // With no active network the fragment finds the device offline.
        shadowOf((ConnectivityManager) fragment.mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Subtitles are turned on first, so the click in dialogOf turns them off, the path that
        // checks the network.
        if (!Prefs.get(KEY, true)) fragment.findView(R.id.ll_subtitle).performClick();
        int toasts = ShadowToast.shownToastCount();
        Dialog tip = dialogOf(fragment, R.id.ll_subtitle);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(tip instanceof AlertDialog);
        assertEquals(View.VISIBLE, fragment.findView(R.id.ll_network).getVisibility());
        // Watching starts only after the tip is open, so only the set made by the negative button
        // is counted.
        int[] networkSets = watch(fragment.networkStatus);
        ((AlertDialog) tip).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Start.settle();
        assertFalse(tip.isShowing());
        // The negative button sets the network status text exactly once.
        assertEquals(1, networkSets[0]);
    }

    @Test
    public void inputsRefuseAnEmptyFieldAndStoreAFilledOne() throws Exception {
        ModelSettingFragment fragment = open();
        Dialog single = dialogOf(fragment, R.id.ll_cache);
        // An empty field keeps the dialog open and shows the toast below.
        single.findViewById(R.id.btn_confirm).performClick();
        assertTrue(single.isShowing());
        assertEquals("Enter a value", ShadowToast.getTextOfLatestToast());
        ((EditText) single.findViewById(R.id.et_input)).setText("/sdcard/cache");
        single.findViewById(R.id.btn_confirm).performClick();
        assertFalse(single.isShowing());
        assertEquals("/sdcard/cache", Prefs.get(KEY, ""));

        Dialog triple = dialogOf(fragment, R.id.ll_triple_input);
        // With all three fields empty the dialog stays open; the first and third filled with the
        // second empty is enough to close it.
        triple.findViewById(R.id.btn_confirm).performClick();
        assertTrue(triple.isShowing());
        ((EditText) triple.findViewById(R.id.et_input1)).setText("a");
        ((EditText) triple.findViewById(R.id.et_input3)).setText("c");
        triple.findViewById(R.id.btn_confirm).performClick();
        assertFalse(triple.isShowing());
        // The shared key ends up holding the third field's text.
        assertEquals("c", Prefs.get(KEY, ""));
        dialogOf(fragment, R.id.ll_triple_input).findViewById(R.id.btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void choicesAreStoredAndTheirLabelsSetAgain() throws Exception {
        ModelSettingFragment fragment = open();
        Dialog list = dialogOf(fragment, R.id.ll_player_type);
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.list_view))
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(list.isShowing());
        assertEquals(2, (int) Prefs.get(KEY, 0));
        assertTrue(AppConfig.getInstance().playerTypes.get(2).selected);
        assertFalse(AppConfig.getInstance().playerTypes.get(0).selected);

        int[] modeSets = watch(fragment.modeLabel);
        Dialog mode = dialogOf(fragment, R.id.ll_mode);
        mode.findViewById(R.id.tv_mode_simple).performClick();
        assertFalse(mode.isShowing());
        assertEquals(1, (int) Prefs.get(KEY, 0));
        // Choosing the simple mode stores 1 and sets the mode label exactly once.
        assertEquals(1, modeSets[0]);

        int[] scaleSets = watch(fragment.scaleLabel);
        // With the shared key at 1, picking fit sets no scale label; this first dialog's state
        // isn't checked.
        dialogOf(fragment, R.id.ll_scale).findViewById(R.id.tv_scale_fit).performClick();
        assertEquals(0, scaleSets[0]);
        Dialog scale = dialogOf(fragment, R.id.ll_scale);
        scale.findViewById(R.id.tv_scale_stretch).performClick();
        assertFalse(scale.isShowing());
        // Picking stretch stores 0, closes the dialog and sets the scale label once.
        assertEquals(0, (int) Prefs.get(KEY, 0));
        assertEquals(1, scaleSets[0]);
    }

    @Test
    public void theOtherDialogsOpenAndCloseAndSettingsReopen() throws Exception {
        ModelSettingFragment fragment = open();
        dialogOf(fragment, R.id.ll_about).cancel();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) dialogOf(fragment, R.id.ll_confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertFalse(confirm.isShowing());
        AlertDialog tip = (AlertDialog) dialogOf(fragment, R.id.ll_network);
        // The tip's positive button starts the wireless settings screen, which the shadow records
        // instead of running.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS,
                shadowOf(fragment.mActivity).getNextStartedActivity().getAction());
        // Opening settings a second time still gives a resumed fragment.
        assertTrue(open().isResumed());
    }
}
