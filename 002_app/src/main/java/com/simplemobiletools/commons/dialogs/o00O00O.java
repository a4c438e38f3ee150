/*
 * Holds an activity, a list of strings and a no-argument callback in public fields; the getter
 * returns the list itself, so callers share and can change it.
 */
package com.simplemobiletools.commons.dialogs;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class o00O00O {
    public BaseSimpleActivity OooO00o;
    public ArrayList<String> OooO0O0;
    public Function0<Unit> OooO0OO;

    public final Function0<Unit> OooO00o() {
        return OooO0OO;
    }

    public final ArrayList<String> OooO0O0() {
        return OooO0O0;
    }

    public final BaseSimpleActivity getActivity() {
        return OooO00o;
    }
}
