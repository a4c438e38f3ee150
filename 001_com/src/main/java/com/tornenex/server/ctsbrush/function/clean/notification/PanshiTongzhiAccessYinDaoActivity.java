/*
 * Hosts a notification access guide dialog and finishes as soon as the dialog is dismissed, with
 * the activity's open and close animations turned off.
 */
package com.tornenex.server.ctsbrush.function.clean.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tornenex.server.ctsbrush.ui.widget.NotificationAccessGuideDialog;

public class PanshiTongzhiAccessYinDaoActivity extends AppCompatActivity {

    public NotificationAccessGuideDialog guideView = null;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before `super.onCreate` so the opening transition is suppressed, matching the
        // closing one suppressed in `finish`.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        guideView = new NotificationAccessGuideDialog(this);
        guideView.dismissListener2 = () -> finish();
        guideView.show();
    }
}
