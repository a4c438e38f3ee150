package com.zenralix.matrix.compliance;

import androidx.annotation.Keep;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base for a hook that routes every call of one method through invoker. Subclasses decide whether
 * the original runs and may replace its result. Per-call state lives in thread locals so calls on
 * different threads never share it.
 */
public abstract class JavaHook {

    public static Method invokerMethod;

    static {
        try {
            // Looked up once. If the lookup fails, invokerMethod stays null and hook() always
            // returns false.
            invokerMethod = JavaHook.class.getDeclaredMethod("invoker", Object[].class);
            invokerMethod.setAccessible(true);
        } catch (Throwable ignored) {
        }
    }

    public final Method originalMethod;
    public final boolean isStatic;
    public final ThreadLocal<Object> thisObjectLocal;
    public final ThreadLocal<Object[]> argsLocal;
    public final ThreadLocal<Object> resultLocal;
    public Method backupMethod;

    public boolean bypassHook;

    public JavaHook(Method originalMethod) {
        originalMethod.setAccessible(true);
        this.originalMethod = originalMethod;

        this.isStatic = (originalMethod.getModifiers() & Modifier.STATIC) != 0;
        this.thisObjectLocal = new ThreadLocal<>();
        this.argsLocal = new ThreadLocal<>();
        this.resultLocal = new ThreadLocal<>();
    }

    public static void dumpCallStack() {
        System.err.println("ComplianceTracer:");
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Starting at 3 skips the frames of the stack-trace call and of this method, so the
        // listing begins near the caller.
        for (int i = 3; i < stackTraceElements.length; i++)
            System.err.println("\tat " + stackTraceElements[i]);

    }

    private static native boolean isFrameworkReady();

    private static native Method nativeHook(Member target, Method callback, Object thisObject);

    private static native boolean nativeUnhook(Member member);

    private static native boolean nativeIsHooked(Member target);

    public final synchronized boolean hook() {
        // A non-null backupMethod marks the hook as installed, so a second hook() returns false.
        if (isFrameworkReady() && invokerMethod != null && backupMethod == null) {
            // The returned method is what invoker uses to call the original.
            backupMethod = nativeHook(originalMethod, invokerMethod, this);
            return true;
        }
        return false;
    }

    public final Object[] getArgs() {
        return argsLocal.get();
    }

    public final Object getThisObject() {
        return thisObjectLocal.get();
    }

    public final void setResult(Object result) {
        resultLocal.set(result);
    }

    // For instance methods the first element is the receiver, the rest are the arguments
    public final void storeArgs(Object[] callArgs) {
        // For instance methods, callArgs must hold at least the receiver. An empty array would
        // throw here.
        if (isStatic)
            argsLocal.set(callArgs);
        else {
            thisObjectLocal.set(callArgs[0]);
            Object[] args = new Object[callArgs.length - 1];
            System.arraycopy(callArgs, 1, args, 0, callArgs.length - 1);
            argsLocal.set(args);
        }
    }

    public final synchronized boolean unhook() {
        if (isFrameworkReady() && backupMethod != null) {
            backupMethod = null;
            return nativeUnhook(originalMethod);
        }
        return false;
    }

    public abstract void afterHook();

    public abstract boolean shouldSkipOriginal();

    @Keep
    public final Object invoker(Object[] params) throws Throwable {
        storeArgs(params);
        // Bypass calls the original directly and returns its result, with no shouldSkipOriginal or
        // afterHook.
        if (bypassHook) {
            try {
                return backupMethod.invoke(thisObjectLocal.get(), argsLocal.get());
            } catch (InvocationTargetException e) {
                // Unwrapped so callers see the original method's exception rather than the
                // reflection wrapper.
                throw e.getTargetException();
            } finally {
                thisObjectLocal.remove();
                argsLocal.remove();
                resultLocal.remove();
            }
        }
        // When skipped, the result is whatever setResult stored during shouldSkipOriginal, or
        // null.
        if (!shouldSkipOriginal()) {
            try {
                resultLocal.set(backupMethod.invoke(thisObjectLocal.get(), argsLocal.get()));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Runs with the original's result already stored, so it can read it or overwrite it
            // through setResult.
            afterHook();
        }
        try {
            return resultLocal.get();
        } finally {
            // Cleared on return so a reused thread does not carry a stale receiver or arguments
            // into the next call.
            thisObjectLocal.remove();
            argsLocal.remove();
            resultLocal.remove();
        }
    }
}
