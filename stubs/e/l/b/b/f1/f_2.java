// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.f1;

/** DefaultExtractorsFactory. */
public class f_2 {
}
