package com.zenralix.midevex.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity the ad manager builds without starting it, for SDK calls that need an Activity when
 * the page has none. Started by itself it just closes.
 */
public class PlaceholderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
