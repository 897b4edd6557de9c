// Stand-in for the AdMob SDK (obfuscated name kept): no ad is ever served, every request ends in "no fill" (code 3).
package e.l.b.d.a;

/** AdSize; f is the 300x250 medium rectangle. */
public class g_2 {
    public static final g_2 f = new g_2(300, 250);
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
