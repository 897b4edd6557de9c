// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b;

/** Player; a is its event listener. */
public interface q0 {
    interface a {
        void y(int playbackState);

        void f(boolean shuffleModeEnabled);

        void r(boolean isLoading);

        void I(n0 playbackParameters);

        void m(x0 timeline, int reason);

        void g(int reason);

        void F(e.l.b.b.i1.c0 trackGroups, e.l.b.b.k1.h_2 trackSelections);

        void u(boolean playWhenReady, int playbackState);

        void L(boolean isPlaying);

        void b();

        void k(a0 error);

        void e(int repeatMode);

        void x(x0 timeline, Object manifest, int reason);
    }
}
