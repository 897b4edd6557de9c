// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import android.os.RemoteException;

import e.l.b.d.a.NoFill;

/** Native ad loader builder, which also serves as the built loader: i4 loads and ends in no fill. */
public class al2 {
    public p5 loadedListener;
    public x2 options;
    public ij2 adListener;

    public void s6(p5 listener) throws RemoteException {
        this.loadedListener = listener;
    }

    public void e2(x2 options) throws RemoteException {
        this.options = options;
    }

    public void W3(ij2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public al2 S5() throws RemoteException {
        return this;
    }

    public void i4(xm2 request) throws RemoteException {
        NoFill.report(adListener == null ? null : adListener.a);
    }
}
