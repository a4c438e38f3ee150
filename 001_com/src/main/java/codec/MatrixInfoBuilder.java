package codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra device facts (such as the tracker's distinct id) that reports attach to their requests.
 */
public class MatrixInfoBuilder {
    public static final Map<String, Object> extras = new ConcurrentHashMap<>();
}
