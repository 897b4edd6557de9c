// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

/** Holds the shared client factory b in j. */
public class mk2 {
    public static final mk2 j = new mk2();
    public final bk2 b = new bk2();
}
