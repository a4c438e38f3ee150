package locker;

/**
 * The lock screen's log sink; an app may supply none (null).
 */
public interface Logger {
}
