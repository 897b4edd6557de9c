package app.download.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where download work runs: the network and the disk on their own threads, notifications on the
 * main thread.
 */
public class ThreadPool {
    /**
     * At most two network tasks run at once. Further ones wait in the pool's queue.
     */
    public final ExecutorService networkExecutor = Executors.newFixedThreadPool(2);
    /**
     * One thread, so disk work runs one task at a time, in the order it was submitted.
     */
    public final Executor diskExecutor = Executors.newSingleThreadExecutor();
    public final Executor mainExecutor = new Executor() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Posting to the main looper runs listener code where views may be touched.
            handler.post(runnable);
        }
    };
}
