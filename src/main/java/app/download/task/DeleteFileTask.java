package app.download.task;

import app.download.core.DownloadSettings;

import java.io.File;

/**
 * Task class that removes the stored entry of a download and deletes its file.
 */
public class DeleteFileTask implements Runnable {

    public final String path;

    public final int id;


    public DeleteFileTask(final int id, final String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public void run() {
        // The stored entry is removed by id first, even when no file exists at path.
        DownloadSettings.instance.requests().remove(id);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
