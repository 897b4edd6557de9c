// Stand-in for the Play in-app update API (obfuscated name kept): no update is ever available.
package e.l.b.f.a.a;

/** AppUpdateOptions for an update type (1 = immediate). */
public class c_2 {
    public final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
