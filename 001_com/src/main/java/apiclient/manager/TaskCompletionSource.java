package apiclient.manager;

import tasks.AdsPlatform;

/**
 * The producer side of a task made by the manager.
 */
public class TaskCompletionSource<T> extends AdsPlatform<T> {
}
