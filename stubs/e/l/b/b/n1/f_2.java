// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b.n1;

/** Clock; a is the default one. */
public class f_2 {
    public static final f_2 a = new f_2();
}
