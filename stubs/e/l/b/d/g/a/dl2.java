// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import android.os.RemoteException;

/** A loaded interstitial; p() tells whether it is ready. */
public interface dl2 {
    boolean p() throws RemoteException;
}
