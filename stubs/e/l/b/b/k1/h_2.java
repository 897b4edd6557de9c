// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.k1;

/** TrackSelectionArray. */
public class h_2 {
}
