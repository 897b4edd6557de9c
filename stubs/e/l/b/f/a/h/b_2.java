// Stand-in for the Play in-app update API (obfuscated name kept): no update is ever available.
package e.l.b.f.a.h;

/** OnSuccessListener. */
public interface b_2 {
    void a(Object result);
}
