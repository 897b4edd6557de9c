// Stand-in for the privacy-policy dialog library's click-listener factory (its decompiled name kept).
package com.dorlara.indianvideomaker.Splash_Exit.App_Activity;

import android.view.View;

import i.a.a.a.b_2;

/** a(0, dialog) accepts: stores netKhirrPoliciesAccepted and closes; a(1, dialog) cancels: closes. */
public final class unnamed implements View.OnClickListener {
    public final int which;
    public final b_2 dialog;

    private unnamed(int which, b_2 dialog) {
        this.which = which;
        this.dialog = dialog;
    }

    public static View.OnClickListener a(int which, b_2 dialog) {
        return new unnamed(which, dialog);
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            dialog.p.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
        }
        if (dialog.o != null) {
            dialog.o.dismiss();
        }
    }
}
