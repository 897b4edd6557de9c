// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

/** VideoOptions; builder a, whose field a is start-muted. */
public class u {
    public final boolean a;

    public u(a builder) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a = true;

        public u a() {
            return new u(this);
        }
    }
}
