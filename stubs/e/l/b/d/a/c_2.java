// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

/** AdListener: A loaded, r(code) failed to load, B/k opened, q closed, x clicked, z impression. */
public abstract class c_2 {
    public void A() {
    }

    public void B() {
    }

    public void k() {
    }

    public void q() {
    }

    public void r(int errorCode) {
    }

    public void x() {
    }

    public void z() {
    }
}
