// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.k1.a;

/** AdaptiveTrackSelection.Factory. */
public class d_2 {
    public d_2(e.l.b.b.m1.p bandwidthMeter) {
    }
}
