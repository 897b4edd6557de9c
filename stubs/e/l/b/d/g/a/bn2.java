// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

/** Interstitial internals; e_4 is the loaded ad, never set. */
public class bn2 {
    public dl2 e_4;
}
