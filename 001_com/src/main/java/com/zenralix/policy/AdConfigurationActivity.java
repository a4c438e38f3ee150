/*
 * Activity built in code that displays the policy manager's last update time, or "-" when
 * PolicyManager.getInstance returns null.
 */
package com.zenralix.policy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.policy.PolicyManager;

/**
 * Opened from the test-policy notification: shows which policy version is in force.
 */
public class AdConfigurationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        PolicyManager manager = PolicyManager.getInstance();
        text.setText("policy version: " + (manager == null ? "-" : String.valueOf(manager.getLastUpdateTime())));
        setContentView(text);
    }
}
