/*
 * A plain holder of a live-source dialog's context, views, callback and source, with no behaviour.
 * Other code fills and reads its fields.
 */
package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The dialog of a live source. */
public class SourceDialog {
    public interface Callback {
    }

    public Context context;
    public View contentView;
    public Dialog dialog;
    public SourceDialog.Callback callback;
    public LiveSource source;
}
