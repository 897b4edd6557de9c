package app.download.request;

/**
 * What to download and where to: the file dirPath/fileName from url.
 */
public class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    /**
     * No checks are made here. DownloadTask joins dirPath and fileName with the platform
     * separator.
     */
    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
