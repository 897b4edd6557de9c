// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.k1;

/** DefaultTrackSelector. */
public class c_2 {
    public c_2(e.l.b.b.k1.a.d_2 factory) {
    }
}
