// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

/** AdRequest, built from its builder a. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
