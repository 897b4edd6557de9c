// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.m1;

import android.content.Context;
import android.util.SparseArray;

/** DefaultBandwidthMeter. */
public class p {
    public p(Context context, SparseArray<Long> initialBitrates, int slidingWindowMaxWeight, e.l.b.b.n1.f_2 clock, boolean resetOnNetworkTypeChange) {
    }
}
