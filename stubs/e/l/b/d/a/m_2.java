// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

/** App-open ad load callback: a(ad) loaded, b(code) failed. */
public abstract class m_2 {
    public void a(Object appOpenAd) {
    }

    public void b(int errorCode) {
    }
}
