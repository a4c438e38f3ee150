/*
 * Optional global hooks around scheduler creation. initScheduler builds a scheduler from a
 * callable, either directly or through callableSchedulerHook, and applySchedulerHook lets
 * schedulerHook replace an existing scheduler. Each reads its volatile hook into a local once, so
 * a concurrent reset cannot slip in between the null check and the call.
 */
package plugins;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

public final class RxSchedulerHooks {
    public static volatile Function<Callable<Scheduler>, Scheduler> callableSchedulerHook;
    public static volatile Function<Scheduler, Scheduler> schedulerHook;

    // rethrows anything the hook throws as an unchecked exception
    public static <T, R> R applyHook(Function<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable th) {
            // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
            // checked ones in a RuntimeException.
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler applyCallableSchedulerHook(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHook(function, callable);
        // A hook that returns null fails with the same message as a callable that returns null
        // directly.
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    public static Scheduler callRequireScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            // The NullPointerException thrown here is caught below and rethrown unchanged by
            // propagate.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> function = callableSchedulerHook;
        if (function == null) {
            return callRequireScheduler(callable);
        }
        return applyCallableSchedulerHook(function, callable);
    }

    public static Scheduler applySchedulerHook(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Scheduler, Scheduler> function = schedulerHook;
        if (function == null) {
            return scheduler;
        }
        return applyHook(function, scheduler);
    }
}
