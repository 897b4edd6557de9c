// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a.x;

/** UnifiedNativeAd; a is its loaded listener. Never created, since no ad is served. */
public abstract class k_2 {
    public interface a {
        void a(k_2 nativeAd);
    }
}
