// Stand-in for the ExoPlayer library (obfuscated name kept): a player without video output.
package e.l.b.b;

/** ExoPlayer listener holder. */
public class s {
    public static final class a {
        public final q0.a a;

        public a(q0.a listener) {
            this.a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
