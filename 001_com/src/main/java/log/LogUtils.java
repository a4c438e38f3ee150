/*
 * Fans log messages out to LogTree implementations: log hands each message to forest, which
 * forwards it to every tree in activeTrees.
 */
package log;

import java.util.ArrayList;
import java.util.List;

public final class LogUtils {
    public static final LogTree[] EMPTY_TREES = new LogTree[0];
    public static final List<LogTree> plantedTrees = new ArrayList<>();
    /**
     * Starts empty, so logging does nothing until a tree array is assigned; volatile makes a newly
     * assigned array visible to all threads.
     */
    public static volatile LogTree[] activeTrees = EMPTY_TREES;
    // Dispatches each message to every active tree.
    public static final LogTree forest = new LogTree() {
        @Override // log.LogUtils.LogTree
        public void log(String message, Object... args) {
            // Reading the field once keeps the loop on a single array even if activeTrees is
            // replaced during the call.
            LogTree[] trees = LogUtils.activeTrees;
            for (LogTree tree : trees) {
                tree.log(message, args);
            }
        }
    };

    public static void log(String message, Object... args) {
        forest.log(message, args);
    }

    public static abstract class LogTree {
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void log(String message, Object... args);
    }
}
