// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b;

/** PlaybackParameters. */
public class n0 {
}
