package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The dialog of a live source. */
public class sk {
    public interface a {
    }

    public Context a;
    public View b;
    public Dialog c;
    public sk.a d;
    public qg e;
}
