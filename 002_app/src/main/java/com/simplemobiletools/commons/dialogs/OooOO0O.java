/*
 * Holds an activity, a no-argument callback and a View in public mutable fields; two static
 * accessors return the callback and View of the given instance.
 */
package com.simplemobiletools.commons.dialogs;

import android.view.View;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OooOO0O {
    public BaseSimpleActivity OooO00o;
    public Function0<Unit> OooO0O0;
    public View OooO0OO;

    public static final Function0 OooO00o(OooOO0O dialog) {
        return dialog.OooO0O0;
    }

    public static final View OooO0O0(OooOO0O dialog) {
        return dialog.OooO0OO;
    }

    public final BaseSimpleActivity getActivity() {
        return OooO00o;
    }
}
