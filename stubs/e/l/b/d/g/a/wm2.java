// Stand-in for the AdMob SDK internals (obfuscated name kept): no ad is ever served.
package e.l.b.d.g.a;

import java.util.HashSet;
import java.util.Set;

/** Ad request builder; d holds the test device ids. */
public class wm2 {
    public final Set<String> d = new HashSet<>();
}
