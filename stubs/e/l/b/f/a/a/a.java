// Stand-in for the Play in-app update API (obfuscated name kept): no update is ever available.
package e.l.b.f.a.a;

/** AppUpdateInfo: o() is the availability (1 = none, 2 = available), j(options) the update intent. */
public class a {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int o() {
        return UPDATE_NOT_AVAILABLE;
    }

    public Object j(c_2 options) {
        return null;
    }
}
