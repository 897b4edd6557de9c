package com.dorlara.indianvideomaker;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/server/stand_in_server.py on the port the app's settings name, and waits for the
 * app's answers, which arrive on the main looper.
 */
public class StandInServer {
    public static Process process;

    public static void start() throws Exception {
        // Stops any server from an earlier start so the port is free.
        stop();
        new File("target").mkdirs();
        process = new ProcessBuilder("python3", "stubs/server/stand_in_server.py", "8089")
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/stand-in-server.log")))
                .start();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // A successful connect shows the server is listening, and the socket closes at once.
            try (Socket socket = new Socket("127.0.0.1", 8089)) {
                return;
            } catch (Exception notYet) {
                // Gives up after 10 seconds, or at once if the process has exited.
                if (System.currentTimeMillis() > end || !process.isAlive()) {
                    throw new AssertionError("stand-in server did not start", notYet);
                }
                Thread.sleep(50);
            }
        }
    }

    public static void stop() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /**
     * Polls every 20 ms for up to 20 seconds and throws with the given description on timeout.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
