// Stand-in for KProgressHUD (obfuscated name kept): a small dialog with a spinner and a label.
package e.m.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Progress HUD: a_4 is its dialog, f/b/g the grace time, dim amount and finished flag; a() dismisses it. */
public class e_2 {
    public enum b_2 {
        SPIN_INDETERMINATE
    }

    public final a a_4;
    /**
     * Grace time and dim amount are never applied in this stub, while KProgressHUD uses them when
     * showing.
     */
    public int f;
    public float b;
    public boolean g;

    public e_2(Context context) {
        a_4 = new a(context);
    }

    public e_2 b(b_2 style) {
        return this;
    }

    public void a() {
        g = true;
        if (a_4.isShowing()) {
            a_4.dismiss();
        }
    }

    /** The HUD dialog: h is the label text, f the label view. */
    public static class a extends Dialog {
        public String h;
        public final TextView f;

        public a(Context context) {
            super(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(context));
            f = new TextView(context);
            layout.addView(f);
            setContentView(layout);
        }
    }
}
