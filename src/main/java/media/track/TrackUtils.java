/*
 * Returns the index of the first track whose MIME type starts with "video/" or "audio/", scanning
 * tracks in the extractor's order.
 */
package media.track;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Finds a track of a kind in a media file; -1 when there is none.
 */
public class TrackUtils {

    public static int findVideoTrack(MediaExtractor extractor) {
        return findTrack(extractor, "video/");
    }

    public static int findAudioTrack(MediaExtractor extractor) {
        return findTrack(extractor, "audio/");
    }

    public static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            // Tracks without a MIME entry are skipped; for example, "video/avc" matches the
            // "video/" prefix.
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        // Also returned when the extractor has no tracks.
        return -1;
    }
}
