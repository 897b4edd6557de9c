// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b;

/** Default bodies of the player event listener methods. */
public final class p0 {
    private p0() {
    }

    public static void j(q0.a listener, x0 timeline, int reason) {
        listener.x(timeline, null, reason);
    }

    public static void a(q0.a listener, boolean isPlaying) {
    }

    public static void d(q0.a listener, int repeatMode) {
    }
}
