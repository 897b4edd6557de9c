// Stand-in for the Facebook core SDK (obfuscated name kept): makes sure the SDK context is set.
package com.facebook.internal;

import android.app.AppGlobals;

import e.i.k_2;

/** Validate: e() ensures the SDK is initialised, taking the application context. */
public final class a0 {
    private a0() {
    }

    public static void e() {
        if (k_2.i == null) {
            k_2.i = AppGlobals.getInitialApplication();
        }
    }
}
