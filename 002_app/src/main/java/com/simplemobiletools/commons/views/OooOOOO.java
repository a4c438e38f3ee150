package com.simplemobiletools.commons.views;

/**
 * Holds no state of its own and forwards each interface call to a static accessor on the given
 * MyRecyclerView.
 */
public final class OooOOOO implements MyRecyclerView.OooO0o {

    public final MyRecyclerView OooO00o;

    public OooOOOO(MyRecyclerView view) {
        OooO00o = view;
    }

    @Override
    public long OooO00o() {
        return MyRecyclerView.OooO0oO(OooO00o);
    }

    @Override
    public void OooO0O0(float value) {
        MyRecyclerView.OooO(OooO00o, value);
    }

    @Override
    public float OooO0OO() {
        return MyRecyclerView.OooO0Oo(OooO00o);
    }

    @Override
    public MyRecyclerView.OooO OooO0Oo() {
        return MyRecyclerView.OooO0oo(OooO00o);
    }
}
