/*
 * Shows one screen by inflating ppdgrm12_activity_layout as its content view when created, with no
 * other behaviour.
 */
package com.tornenex.server.ctsbrush.activity.axlxwi8;

import android.app.Activity;
import android.os.Bundle;

import com.tornenex.server.ctsbrush.R;

public class Ppdgrm12Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppdgrm12_activity_layout);
    }
}
