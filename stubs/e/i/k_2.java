// Stand-in for the Facebook core SDK (obfuscated name kept): holds the application context.
package e.i;

import android.content.Context;

/** FacebookSdk: i is the application context, set by com.facebook.internal.a0.e(). */
public final class k_2 {
    public static Context i;

    private k_2() {
    }
}
