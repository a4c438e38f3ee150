/*
 * Decides whether a cache handles a request, given its key and headers.
 */
package app.cache;

import java.util.Map;

public interface CachePredicate {
    boolean handleCache(String key, Map<String, String> headers);
}
