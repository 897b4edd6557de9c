// Stand-in for the pull-to-refresh library (obfuscated name kept): b_3 is its refresh callback.
package e.r.a.a;

public class b_2 {
    /** Called with where the refresh came from. */
    public interface b_3 {
        void a(String from);
    }
}
