// Stand-in for Mp4Composer (obfuscated name kept): the composing job, run by Debian's ffmpeg.
package e.e.a.a;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.regex.Matcher;

import Jni.FFmpegCmd;

/** Writes the watermark to a PNG, overlays it in the top-left corner and reports to the listener. */
public class g_2 implements Runnable {
    public final h_2 composer;

    public g_2(h_2 composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        File mark = new File(composer.destPath + ".watermark.png");
        try {
            try (OutputStream out = new FileOutputStream(mark)) {
                composer.c.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The overlay always goes at 0:0 whatever composer.c.position holds, and an external
            // ffmpeg process does the work in this stub, whereas Mp4Composer itself places the
            // watermark by its position and encodes through MediaCodec and OpenGL.
            Process process = new ProcessBuilder("ffmpeg", "-y", "-i", composer.srcPath, "-i", mark.getPath(),
                    "-filter_complex", "overlay=0:0", "-c:a", "copy", composer.destPath)
                    .redirectErrorStream(true).redirectInput(new File("/dev/null")).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double total = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                for (String part : line.split("\r")) {
                    Matcher d = FFmpegCmd.DURATION.matcher(part);
                    if (total == 0 && d.find()) {
                        total = FFmpegCmd.seconds(d);
                    }
                    Matcher t = FFmpegCmd.TIME.matcher(part);
                    if (t.find() && total > 0) {
                        composer.f.c(Math.min(1.0, FFmpegCmd.seconds(t) / total));
                    }
                }
            }
            if (process.waitFor() != 0) {
                throw new IllegalStateException("ffmpeg failed on " + composer.srcPath);
            }
            composer.f.a();
        } catch (Exception e) {
            composer.f.b(e);
        } finally {
            mark.delete();
        }
    }
}
