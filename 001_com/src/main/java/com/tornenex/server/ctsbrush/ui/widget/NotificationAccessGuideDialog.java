/*
 * Shows an inflated guide layout in a full-screen, non-focusable floating window, built on the
 * AbstractFloatingWindow hooks createLayoutParams, createContentView and show. Back presses and
 * taps on the close image both go through notifyDismissed, which dismisses the window and then
 * runs dismissListener2 if it is set.
 */
package com.tornenex.server.ctsbrush.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornenex.server.ctsbrush.R;

public class NotificationAccessGuideDialog extends AbstractFloatingWindow implements View.OnClickListener {
    /**
     * An optional callback run after each dismissal through notifyDismissed; when it is null,
     * nothing runs.
     */
    public Runnable dismissListener2 = null;

    public NotificationAccessGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        notifyDismissed();
        super.onBackPressed();
    }

    @Nullable
    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSPARENT;
        return params;

    }

    @NonNull
    @Override
    public View createContentView(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, and the close image is the only view wired to this listener.
        View view = inflater.inflate(R.layout.panshi_qx_activity_notification_access_guide, null);
        View imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        return view;
    }

    @Override
    public synchronized void show() {
        setFocusable(false);
        super.show();
    }

    public final void notifyDismissed() {
        dismiss();
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        Runnable listener = dismissListener2;
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    public void onClick(View v) {
        notifyDismissed();
    }
}
