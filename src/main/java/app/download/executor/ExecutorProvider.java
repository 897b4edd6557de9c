package app.download.executor;

/**
 * Holds the one thread pool of the download library.
 */
public class ExecutorProvider {
    public static ExecutorProvider instance;
    public final ThreadPool executors = new ThreadPool();

    /**
     * Synchronized so concurrent first calls share one thread pool.
     */
    public static synchronized ExecutorProvider getInstance() {
        if (instance == null) {
            instance = new ExecutorProvider();
        }
        return instance;
    }
}
