// Stand-in for EpMedia's native FFmpeg library: runs Debian's ffmpeg with the same arguments.
package Jni;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.listener.ExecTask;

/**
 * exec runs the command (its first element names the program) on a worker thread and reports the
 * progress, 0 to 1, then success or failure, on the main thread. Progress is the "time=" ffmpeg
 * prints over the duration given in microseconds, or, when that is 0, over the longest input
 * duration ffmpeg reports.
 */
public final class FFmpegCmd {
    public static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    public static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private FFmpegCmd() {
    }

    public static void exec(final String[] cmds, final long duration, final ExecTask.ProgressCallback listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = render(cmds, duration, listener, main);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }, "ffmpeg").start();
    }

    public static boolean render(String[] cmds, long duration, final ExecTask.ProgressCallback listener, Handler main) {
        List<String> command = new ArrayList<>(Arrays.asList(cmds));
        // The first element is ignored: this stub always runs the ffmpeg found on the PATH, in a
        // separate process. The native library instead runs FFmpeg inside the app.
        command.set(0, "ffmpeg");
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            double total = duration / 1_000_000.0;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String part : line.split("\r")) {
                    Matcher d = DURATION.matcher(part);
                    if (duration <= 0 && d.find()) {
                        total = Math.max(total, seconds(d));
                    }
                    Matcher t = TIME.matcher(part);
                    if (t.find() && total > 0) {
                        final float rate = (float) Math.min(1.0, seconds(t) / total);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.updateProgress(rate);
                            }
                        });
                    }
                }
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
