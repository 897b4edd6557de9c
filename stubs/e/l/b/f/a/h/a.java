// Stand-in for the Play in-app update API (obfuscated name kept): no update is ever available.
package e.l.b.f.a.h;

/** OnFailureListener. */
public interface a {
    void b(Exception e);
}
