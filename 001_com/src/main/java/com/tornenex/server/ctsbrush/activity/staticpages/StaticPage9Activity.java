/*
 * Activity that only inflates one fixed layout, given as a raw resource id, with no other
 * behavior.
 */
package com.tornenex.server.ctsbrush.activity.staticpages;

import android.app.Activity;
import android.os.Bundle;

public class StaticPage9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131494028);
    }
}
