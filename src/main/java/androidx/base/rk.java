package androidx.base;

import android.view.View;

/** The source dialog's button: closes it. */
public class rk implements View.OnClickListener {
    public final sk dialog;

    public rk(sk dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.c.dismiss();
    }
}
