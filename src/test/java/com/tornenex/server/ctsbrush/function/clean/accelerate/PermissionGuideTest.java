/*
 * Checks that the permission guide page adds its layout as a floating window and shows the overlay
 * permission tip from PermissionUtils. On close it must remove that window and finish. Without a
 * layout extra the page finishes immediately. Windows are read from Robolectric's shadow window
 * manager.
 */
package com.tornenex.server.ctsbrush.function.clean.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tornenex.server.ctsbrush.R;
import com.torsavio.library.common.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    @Test
    public void guideShowsTheOverlayStepsInAFloatingWindowAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        PanshiApplyPermissionGuideActivity activity = Robolectric.buildActivity(PanshiApplyPermissionGuideActivity.class,
                PanshiApplyPermissionGuideActivity.Companion.createIntent(app, R.layout.panshi_qx_apply_float_permission_guide))
                .setup().get();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        // Keeps the last added window that holds the tip view; if none matches, guide stays null
        // and the lookup below fails the test.
        View guide = null;
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.tv_one_des2) != null) {
                guide = view;
            }
        }
        assertEquals(PermissionUtils.INSTANCE.getFloatWindowPermissionTip().toString(),
                ((TextView) guide.findViewById(R.id.tv_one_des2)).getText().toString());

        // Closing must both remove the floating view from the window manager and finish the
        // activity, as the next two asserts check.
        guide.findViewById(R.id.img_close).performClick();

        assertTrue(!windows.getViews().contains(guide));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALayoutTheGuideClosesAtOnce() {
        // Built with no intent extras, so no layout id reaches the page.
        PanshiApplyPermissionGuideActivity activity = Robolectric.buildActivity(PanshiApplyPermissionGuideActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
