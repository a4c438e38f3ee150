/*
 * Holds an activity, a string and a one-string callback in public mutable fields, with instance
 * getters that return each field unchanged.
 */
package com.simplemobiletools.commons.dialogs;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class o00O000o {
    public BaseSimpleActivity OooO00o;
    public String OooO0O0;
    public Function1<String, Unit> OooO0OO;

    public final Function1<String, Unit> OooO00o() {
        return OooO0OO;
    }

    public final String OooO0O0() {
        return OooO0O0;
    }

    public final BaseSimpleActivity getActivity() {
        return OooO00o;
    }
}
