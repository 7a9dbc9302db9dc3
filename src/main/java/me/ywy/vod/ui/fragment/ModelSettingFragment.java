/*
 * Builds a settings screen whose rows show stored preference values and open editors for them.
 * initView binds nine TextView fields and fills them from Prefs and NetworkUtils. It then attaches
 * one click handler per row: the fast forward, skip intro, danmaku and subtitle rows flip a stored
 * flag and rewrite their label in place, while the other rows assemble a Dialog by hand and show
 * it. The mode and scale dialogs call back into refreshModeLabel and refreshScaleLabel, so those
 * labels re-read Prefs after a change. A SettingActivity.callback is installed at the end of
 * initView and cleared in onDestroyView, so the static field holds this fragment only while its
 * view exists.
 */
package me.ywy.vod.ui.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.AppConfig;
import androidx.base.ClickUtils;
import androidx.base.ConfirmDialog;
import androidx.base.ListAdapter;
import androidx.base.ListDialog;
import androidx.base.ListItemClickListener;
import androidx.base.ModeDialog;
import androidx.base.ModeOption1Listener;
import androidx.base.ModeOption2Listener;
import androidx.base.ModeOption3Listener;
import androidx.base.NetworkTipDialog;
import androidx.base.NetworkUtils;
import androidx.base.PlayerType;
import androidx.base.Prefs;
import androidx.base.ScaleDialog;
import androidx.base.ScaleOption1Listener;
import androidx.base.ScaleOption2Listener;
import androidx.base.SingleInputCancelListener;
import androidx.base.SingleInputConfirmListener;
import androidx.base.SingleInputDialog;
import androidx.base.StringDecryptor;
import androidx.base.ToastUtils;
import androidx.base.TripleInputCancelListener;
import androidx.base.TripleInputConfirmListener;
import androidx.base.TripleInputDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.List;

import me.ywy.vod.R;
import me.ywy.vod.base.BaseLazyFragment;
import me.ywy.vod.ui.activity.SettingActivity;

/**
 * findView, mContext and mActivity are not declared here, so they come from BaseLazyFragment, and
 * every handler below relies on them.
 */
public class ModelSettingFragment extends BaseLazyFragment {
    /**
     * Status labels bound once in initView; the click handlers and both refresh methods later
     * rewrite them, so they must be assigned before any listener is attached.
     */
    public TextView autoPlayStatus, fastForwardStatus, skipIntroStatus,
            cacheStatus, danmakuStatus, subtitleStatus, modeLabel, scaleLabel, networkStatus;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static hook set at the end of initView; the anonymous callback captures this
        // fragment, so leaving it set would keep the fragment reachable from a static field after
        // its view is gone.
        SettingActivity.callback = null;
    }

    @Override
    public int getLayoutId() {
        // Every findView lookup in initView assumes its id exists in this layout.
        return R.layout.fragment_model_setting;
    }

    @Override
    public void initView() {
        // All labels are bound before any text is set or listener attached, because the handlers
        // and refresh methods read these fields.
        autoPlayStatus = findView(R.id.tv_auto_play);
        fastForwardStatus = findView(R.id.tv_fast_forward);
        skipIntroStatus = findView(R.id.tv_skip_intro);
        danmakuStatus = findView(R.id.tv_danmaku);
        subtitleStatus = findView(R.id.tv_subtitle);
        cacheStatus = findView(R.id.tv_cache);
        modeLabel = findView(R.id.tv_mode);
        scaleLabel = findView(R.id.tv_scale);
        networkStatus = findView(R.id.tv_network);
        // The cache row shows a stored string preference as is, rather than a two-way on/off
        // label.
        cacheStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), ""));
        // Auto play has no click handler in this fragment, so this label is set only here.
        autoPlayStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                ? StringDecryptor.decrypt(new byte[]{}, "")
                : StringDecryptor.decrypt(new byte[]{}, ""));
        // The second argument to Prefs.get here, false, matches the one the fast forward handler
        // uses; if the two differed, an unset flag would be displayed one way and flipped from the
        // other.
        fastForwardStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false)
                ? StringDecryptor.decrypt(new byte[]{}, "")
                : StringDecryptor.decrypt(new byte[]{}, ""));
        danmakuStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                ? StringDecryptor.decrypt(new byte[]{}, "")
                : StringDecryptor.decrypt(new byte[]{}, ""));
        skipIntroStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false)
                ? StringDecryptor.decrypt(new byte[]{}, "")
                : StringDecryptor.decrypt(new byte[]{}, ""));
        subtitleStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                ? StringDecryptor.decrypt(new byte[]{}, "")
                : StringDecryptor.decrypt(new byte[]{}, ""));
        // Connection state is read once here. Afterwards this label changes only when a
        // NetworkTipDialog opened from this fragment is dismissed.
        networkStatus.setText(NetworkUtils.isConnected(mContext)
                ? StringDecryptor.decrypt(new byte[]{
                -124, -45, -127, -126, -119, -78, -119, -39, -114
        }, "")
                : StringDecryptor.decrypt(new byte[]{
                -123, -1, -50, -45, -116, -66, -117, -34, -39
        }, ""));
        // Hides the network row when the stored flag is true, which is the same rule the subtitle
        // handler applies to its new value.
        findView(R.id.ll_network).setVisibility(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                ? View.GONE : View.VISIBLE);
        // Mode and scale labels share their branching with the dialog callbacks, so they go
        // through the refresh methods instead of inline code.
        refreshModeLabel();
        refreshScaleLabel();
        findView(R.id.ll_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                SingleInputDialog dialog = new SingleInputDialog();
                // An empty anonymous body compiles, so SingleInputDialog.Callback declares nothing
                // this fragment must implement.
                dialog.callback = new SingleInputDialog.Callback() {};
                dialog.contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_single_input, null);
                dialog.dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
                // Neither the back key nor outside taps dismiss this dialog, which leaves closing
                // to the confirm and cancel listeners.
                dialog.dialog.setCanceledOnTouchOutside(false);
                dialog.dialog.setCancelable(false);
                dialog.dialog.setContentView(dialog.contentView);
                // The listeners are given the dialog object only after its contentView, dialog and
                // input fields are all filled in.
                dialog.input = dialog.findView(R.id.et_input);
                dialog.findView(R.id.btn_confirm)
                        .setOnClickListener(new SingleInputConfirmListener(dialog, mActivity));
                dialog.findView(R.id.btn_cancel)
                        .setOnClickListener(new SingleInputCancelListener(dialog));
                if (dialog.dialog != null && !dialog.dialog.isShowing()) {
                    dialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_fast_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // Reads the flag and writes its inverse, both with fallback false, so an unset
                // flag becomes true on the first click. The label is then re-read from Prefs
                // rather than taken from the inverted value.
                Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""),
                        !Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false));
                fastForwardStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false)
                        ? StringDecryptor.decrypt(new byte[]{}, "")
                        : StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
        findView(R.id.ll_skip_intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // Same flip-and-reread pattern as fast forward, again with false as the fallback.
                Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""),
                        !Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false));
                skipIntroStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false)
                        ? StringDecryptor.decrypt(new byte[]{}, "")
                        : StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
        findView(R.id.ll_danmaku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // The fallback here is true, so the first click on an unset flag stores false.
                Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""),
                        !Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true));
                danmakuStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                        ? StringDecryptor.decrypt(new byte[]{}, "")
                        : StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
        findView(R.id.ll_subtitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // The new value is kept in a local because it drives the toast, the network dialog
                // and the row visibility below.
                boolean current = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true);
                boolean next = !current;
                Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), next);
                subtitleStatus.setText(Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), true)
                        ? StringDecryptor.decrypt(new byte[]{}, "")
                        : StringDecryptor.decrypt(new byte[]{}, ""));
                // Only a true-to-false change shows the toast and may open the network dialog;
                // turning the flag on just hides the network row.
                if (!next) {
                    ToastUtils.showToast(new byte[]{}, "", mContext, Toast.LENGTH_LONG);
                    // Offer the network dialog when there is no connection
                    if (!NetworkUtils.isConnected(mContext)) {
                        // Built the same way as from the network row, including an onDismiss that
                        // re-reads connection state into networkStatus.
                        NetworkTipDialog networkTipDialog = new NetworkTipDialog();
                        networkTipDialog.callback = new NetworkTipDialog.Callback() {
                            @Override
                            public void onDismiss() {
                                networkStatus.setText(NetworkUtils.isConnected(mContext)
                                        ? StringDecryptor.decrypt(new byte[]{}, "")
                                        : StringDecryptor.decrypt(new byte[]{}, ""));
                            }
                        };
                        // create runs before dialog is read; the null check then covers the case
                        // where no dialog was produced.
                        networkTipDialog.create(mContext);
                        if (networkTipDialog.dialog != null && !networkTipDialog.dialog.isShowing()) {
                            networkTipDialog.dialog.show();
                        }
                    }
                }
                // Worked case: stored true, so next is false, the toast shows and the row becomes
                // VISIBLE; a second click stores true and hides it again.
                findView(R.id.ll_network).setVisibility(next ? View.GONE : View.VISIBLE);
            }
        });
        findView(R.id.ll_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // A new NetworkTipDialog is made on every click, so each one carries its own
                // callback bound to this fragment's networkStatus.
                NetworkTipDialog networkTipDialog = new NetworkTipDialog();
                networkTipDialog.callback = new NetworkTipDialog.Callback() {
                    @Override
                    public void onDismiss() {
                        // Connection state is checked again on dismissal, so the label reflects
                        // whatever changed while the dialog was open.
                        networkStatus.setText(NetworkUtils.isConnected(mContext)
                                ? StringDecryptor.decrypt(new byte[]{}, "")
                                : StringDecryptor.decrypt(new byte[]{}, ""));
                    }
                };
                networkTipDialog.create(mContext);
                if (networkTipDialog.dialog != null && !networkTipDialog.dialog.isShowing()) {
                    networkTipDialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // Nothing is kept in a field, so each click inflates a fresh about dialog.
                View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_about, null);
                Dialog dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
                dialog.setCanceledOnTouchOutside(false);
                // Cancelable but not on outside touch: the back key closes it, while taps outside
                // the dialog do not.
                dialog.setCancelable(true);
                dialog.setContentView(contentView);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        findView(R.id.ll_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // The onDismiss body is empty, so closing this dialog changes nothing on this
                // screen.
                ConfirmDialog confirmDialog = new ConfirmDialog(new ConfirmDialog.Callback() {
                    @Override
                    public void onDismiss() {
                    }
                });
                confirmDialog.create(mActivity);
                if (confirmDialog.dialog != null && !confirmDialog.dialog.isShowing()) {
                    confirmDialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_triple_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                // Assembled the same way as the cache dialog, but with three input fields.
                TripleInputDialog tripleInputDialog = new TripleInputDialog();
                tripleInputDialog.contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_triple_input, null);
                tripleInputDialog.dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
                tripleInputDialog.dialog.setCanceledOnTouchOutside(false);
                // Back key and outside taps are both disabled, so only the button listeners can
                // close it.
                tripleInputDialog.dialog.setCancelable(false);
                tripleInputDialog.dialog.setContentView(tripleInputDialog.contentView);
                // All three inputs are looked up before the confirm listener receives the dialog.
                tripleInputDialog.input1 = tripleInputDialog.findView(R.id.et_input1);
                tripleInputDialog.input2 = tripleInputDialog.findView(R.id.et_input2);
                tripleInputDialog.input3 = tripleInputDialog.findView(R.id.et_input3);
                tripleInputDialog.findView(R.id.btn_confirm)
                        .setOnClickListener(new TripleInputConfirmListener(tripleInputDialog, mActivity));
                tripleInputDialog.findView(R.id.btn_cancel)
                        .setOnClickListener(new TripleInputCancelListener(tripleInputDialog));
                if (tripleInputDialog.dialog != null && !tripleInputDialog.dialog.isShowing()) {
                    tripleInputDialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_player_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                ListDialog listDialog = new ListDialog();
                // Empty anonymous body, so ListDialog.Callback has nothing to implement here; it
                // is stored on the dialog further down.
                ListDialog.Callback callback = new ListDialog.Callback() {};
                listDialog.contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_list, null);
                listDialog.dialog = new Dialog(mActivity, R.style.CustomDialogStyle);
                listDialog.dialog.setCanceledOnTouchOutside(false);
                listDialog.dialog.setCancelable(true);
                listDialog.dialog.setContentView(listDialog.contentView);
                listDialog.callback = callback;
                // The list is looked up from the inflated content view after setContentView
                // installs it.
                listDialog.recyclerView = (listDialog.contentView != null)
                        ? listDialog.contentView.findViewById(R.id.list_view) : null;
                listDialog.recyclerView.setHasFixedSize(true);
                listDialog.adapter = new ListAdapter();
                listDialog.recyclerView.setAdapter(listDialog.adapter);
                // Vertical and not reversed, so item order matches the order of playerTypes.
                listDialog.recyclerView.setLayoutManager(new V7LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
                // The same list from the AppConfig singleton is handed to both the adapter and the
                // item click listener, so positions in the list and in the adapter refer to the
                // same player types.
                List<PlayerType> playerTypes = AppConfig.getInstance().playerTypes;
                listDialog.adapter.setData(playerTypes);
                // The first selected entry wins because of the break. For example, with selected
                // set at indices 1 and 3, setSelection(1) is called; with none selected, no
                // selection call is made.
                for (int i = 0; i < playerTypes.size(); i++) {
                    if (playerTypes.get(i).selected) {
                        listDialog.recyclerView.setSelection(i);
                        break;
                    }
                }
                listDialog.adapter.setOnItemClickListener(new ListItemClickListener(listDialog, playerTypes));
                if (listDialog.dialog != null && !listDialog.dialog.isShowing()) {
                    listDialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                ModeDialog modeDialog = new ModeDialog();
                modeDialog.callback = new ModeDialog.Callback() {
                    @Override
                    public void onModeChanged() {
                        // The label is refreshed from Prefs first, and StringDecryptor.reset runs
                        // after it.
                        refreshModeLabel();
                        StringDecryptor.reset();
                    }
                };
                modeDialog.contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mode, null);
                // Built from mContext, whereas the cache, about, triple input and list dialogs use
                // mActivity.
                modeDialog.dialog = new Dialog(mContext, R.style.CustomDialogStyle);
                modeDialog.dialog.setCanceledOnTouchOutside(false);
                modeDialog.dialog.setCancelable(true);
                modeDialog.dialog.setContentView(modeDialog.contentView);
                TextView optionOriginal = modeDialog.findView(R.id.tv_mode_original);
                TextView optionSimple = modeDialog.findView(R.id.tv_mode_simple);
                TextView optionAggressive = modeDialog.findView(R.id.tv_mode_aggressive);
                // 1 highlights simple, 2 highlights aggressive, and any other value, including 0
                // or an out-of-range 5, highlights original. This is the same branching
                // refreshModeLabel uses.
                int mode = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                if (mode == 1) {
                    optionSimple.requestFocus();
                    optionSimple.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                } else if (mode == 2) {
                    optionAggressive.requestFocus();
                    optionAggressive.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                } else {
                    optionOriginal.requestFocus();
                    optionOriginal.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                }
                // Each listener gets the mode read when the dialog opened, not a value re-read at
                // click time.
                optionOriginal.setOnClickListener(new ModeOption1Listener(modeDialog, mode));
                optionSimple.setOnClickListener(new ModeOption2Listener(modeDialog, mode));
                optionAggressive.setOnClickListener(new ModeOption3Listener(modeDialog, mode));
                if (modeDialog.dialog != null && !modeDialog.dialog.isShowing()) {
                    modeDialog.dialog.show();
                }
            }
        });
        findView(R.id.ll_scale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.trackClick(v);
                ScaleDialog scaleDialog = new ScaleDialog();
                scaleDialog.callback = new ScaleDialog.Callback() {
                    @Override
                    public void onScaleChanged() {
                        // Only the label is refreshed here; unlike the mode callback, nothing else
                        // is reset.
                        refreshScaleLabel();
                    }
                };
                scaleDialog.contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scale, null);
                scaleDialog.dialog = new Dialog(mContext, R.style.CustomDialogStyle);
                scaleDialog.dialog.setCanceledOnTouchOutside(false);
                scaleDialog.dialog.setCancelable(true);
                scaleDialog.dialog.setContentView(scaleDialog.contentView);
                // The two options are looked up from the content view after setContentView has
                // installed it.
                TextView optionStretch = (scaleDialog.contentView != null)
                        ? scaleDialog.contentView.findViewById(R.id.tv_scale_stretch) : null;
                TextView optionEquirect = (scaleDialog.contentView != null)
                        ? scaleDialog.contentView.findViewById(R.id.tv_scale_fit) : null;
                // 0 highlights stretch, 1 highlights fit, and any other value, for example 2,
                // falls back to stretch.
                int scaleMode = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                if (scaleMode == 0) {
                    optionStretch.requestFocus();
                    optionStretch.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                } else if (scaleMode == 1) {
                    optionEquirect.requestFocus();
                    optionEquirect.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                } else {
                    optionStretch.requestFocus();
                    optionStretch.setTextColor(mContext.getResources().getColor(R.color.color_highlight));
                }
                // Only two options exist in this dialog, and both listeners receive the scaleMode
                // read when it opened.
                optionStretch.setOnClickListener(new ScaleOption1Listener(scaleDialog, scaleMode));
                optionEquirect.setOnClickListener(new ScaleOption2Listener(scaleDialog, scaleMode));
                if (scaleDialog.dialog != null && !scaleDialog.dialog.isShowing()) {
                    scaleDialog.dialog.show();
                }
            }
        });
        // Installed last, after every row listener is attached; the empty body compiles, so
        // SettingActivity.Callback requires nothing here.
        SettingActivity.callback = new SettingActivity.Callback() {};
    }

    /**
     * Re-reads Prefs on each call, so it shows the latest stored mode. It is called from initView
     * and from the mode dialog's onModeChanged. The branches are 1, 2 and a fallback for
     * everything else.
     */
    public final void refreshModeLabel() {
        int mode = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), 0);
        if (mode == 1) {
            modeLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        } else if (mode == 2) {
            modeLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        } else {
            modeLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }

    /**
     * Re-reads the stored scale on each call. It has three branches, 0, 1 and everything else,
     * whereas the scale dialog highlights stretch for any value other than 1.
     */
    public final void refreshScaleLabel() {
        int scale = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), 0);
        if (scale == 0) {
            scaleLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        } else if (scale == 1) {
            scaleLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        } else {
            scaleLabel.setText(StringDecryptor.decrypt(new byte[]{}, ""));
        }
    }
}
