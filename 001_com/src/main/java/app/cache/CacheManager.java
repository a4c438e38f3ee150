/*
 * Keeps a process-wide registry of caches, each paired with a predicate and a priority, and picks
 * the cache for a request by asking each predicate in turn. register adds an entry and re-sorts
 * the list under the write lock. findCache walks the sorted list under the read lock and returns
 * the first cache whose predicate accepts the URL and headers, or null when none does.
 * clearAllCaches clears each registered cache.
 */
package app.cache;

import anet.channel.util.ALog;

import anetwork.channel.cache.Cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheManager {
    /**
     * Kept sorted by ascending priority value, so lower numbers are consulted first; for example,
     * entries registered with priorities 5 then 1 are searched in the order 1, 5.
     */
    public static List<CacheEntry> entries = new ArrayList<CacheEntry>();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    public static final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();


    public static void register(Cache cache, CachePredicate prediction, int priority) {
        if (cache == null) {
            throw new IllegalArgumentException("cache is null");
        }
        if (prediction == null) {
            throw new IllegalArgumentException("prediction is null");
        }
        writeLock.lock();
        try {
            entries.add(new CacheEntry(cache, prediction, priority));
            // Collections.sort is stable, so entries with equal priority keep their registration
            // order and the earlier one wins in findCache.
            Collections.sort(entries);
        } finally {
            writeLock.unlock();
        }
    }


    public static Cache findCache(String url, Map<String, String> headers) {
        try {
            readLock.lock();
            for (CacheEntry entry : entries) {
                if (entry.predicate.handleCache(url, headers)) {
                    return entry.cache;
                }

            }
        } finally {
            readLock.unlock();
        }
        return null;
    }


    public static void clearAllCaches() {
        ALog.w("anet.CacheManager", "clearAllCache", (String) null, new Object[0]);
        for (CacheEntry entry : entries) {
            try {
                // A cache that throws is skipped so the remaining caches are still cleared.
                entry.cache.clear();
            } catch (Exception e) {
            }
        }
    }

    public static class CacheEntry implements Comparable {
        public final Cache cache;
        public final CachePredicate predicate;
        public final int priority;

        public CacheEntry(Cache cache, CachePredicate predicate, int priority) {
            this.cache = cache;
            this.predicate = predicate;
            this.priority = priority;
        }

        public int compareByPriority(CacheEntry another) {
            return this.priority - another.priority;
        }

        @Override
        public int compareTo(Object another) {
            return compareByPriority((CacheEntry) another);
        }
    }
}
