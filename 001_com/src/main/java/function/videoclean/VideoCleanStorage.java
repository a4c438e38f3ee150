/*
 * Keeps a running video-clean size total in preferences; it reads as 0 when unset and grows
 * through addTotalSize.
 */
package function.videoclean;

import prefs.Prefs;

public class VideoCleanStorage {
    public static long getTotalSize() {
        return Long.valueOf(Prefs.Companion.getLong("video_clean_total_size", 0L));
    }

    public static void addTotalSize(Long add) {
        Long newSize = getTotalSize() + add.longValue();
        Prefs.Companion.putLong("video_clean_total_size", newSize);
    }
}
