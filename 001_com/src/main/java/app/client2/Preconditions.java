/*
 * Static argument and state checks that throw instead of returning a status. Each errorMessage
 * becomes exception text through String.valueOf, so a null message becomes the text "null".
 * Variants without a message throw with no text, except checkNotNull and checkNotEmpty, which
 * supply fixed text. The checkNotNull and checkNotEmpty methods return their input so they can be
 * used inline.
 */
package app.client2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Preconditions {

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    /**
     * TextUtils.isEmpty treats null and zero-length strings alike, so both throw, while a string
     * of spaces passes.
     */
    public static String checkNotEmpty(String str, Object errorMessage) {
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        } else {
            return str;
        }
    }

    public static String checkNotEmpty(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            throw new IllegalArgumentException("Given String is empty or null");
        } else {
            return str;
        }
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T reference) {
        Objects.requireNonNull(reference, "null reference");
        return reference;
    }

    @NonNull
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // Unlike the one-argument form, the message here is supplied by the caller.
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }

        return reference;
    }

    public static void checkOnLooper(Handler handler, String errorMessage) {
        // Looper.myLooper() is null on a thread without a looper, so that thread always fails this
        // check.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void checkOnHandlerThread(Handler handler) {
        Preconditions.checkOnLooper(handler, "Must be called on the handler thread");
    }
}
