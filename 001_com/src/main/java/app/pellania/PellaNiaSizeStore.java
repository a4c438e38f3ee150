/*
 * Keeps a lifetime cleaned-size total in preferences, starting at 0; addTotalSize reads it, adds
 * the new size and writes it back.
 */
package app.pellania;

import prefs.Prefs;

public class PellaNiaSizeStore {
    public static long getTotalSize(){
        return Long.valueOf(Prefs.Companion.getLong2("wechat_clean_total_size",  0L));
    }
    public static void addTotalSize(Long size){
        Long last = getTotalSize() + size;
        Prefs.Companion.putLong2("wechat_clean_total_size", last);
    }
}
