// Stand-in for Mp4Composer (obfuscated name kept): overlays the watermark with Debian's ffmpeg.
package e.e.a.a;

import java.util.concurrent.ExecutorService;

import e.e.a.b.d.c_2;

/** Composer from the source to the destination video: c the watermark, f the listener, i the executor. */
public class h_2 {
    public final String srcPath;
    public final String destPath;
    public c_2 c;
    public a f;
    public ExecutorService i;

    /** a() done, b(error) failed, c(progress) 0 to 1. */
    public interface a {
        void a();

        void b(Exception exception);

        void c(double progress);
    }

    public h_2(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
