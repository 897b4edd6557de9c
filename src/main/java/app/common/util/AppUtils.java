/*
 * Static helpers: a Retrofit client whose callbacks are posted to the main thread, a connectivity
 * check, dp-to-pixel scaling, path joining and a newest-first list of saved mp4 files. getRetrofit
 * rebuilds the cached client only when baseUrl no longer matches the one it was built with.
 */
package app.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helpers: the template server's client, connectivity, dp sizes and file paths.
 */
public class AppUtils {
    /**
     * Template server; the stand-in server listens on this machine.
     */
    public static String baseUrl = "http://127.0.0.1:8089/api/";

    /**
     * Null until the first getRetrofit call, and replaced whenever baseUrl changes.
     */
    public static Retrofit retrofit;

    /**
     * Answers arrive on the main thread, where the screens that ask update their views.
     */
    public static Retrofit getRetrofit() {
        // Comparing against the built client's url lets a later assignment to baseUrl take effect;
        // Retrofit's builder rejects a base url whose path has no trailing slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp(double dp) {
        // Scales by the system display density and rounds to the nearest pixel: 10 dp at density
        // 1.5 gives 15 px.
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getDownloadFilePath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName;
    }

    /**
     * The videos saved in the given external-storage folder, newest first.
     */
    public static ArrayList<String> getSavedVideos(String folder) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        // listFiles gives null when the folder is missing or unreadable, and an empty list comes
        // back then.
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Putting second before first sorts by modification time descending, newest first.
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        for (File file : files) {
            // endsWith is case-sensitive, so only regular files ending in lower-case .mp4 are
            // kept, in the sorted order.
            if (file.isFile() && file.getName().endsWith(".mp4")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
