/*
 * Settings screen for one personalized-ad switch. The stored state is read from Prefs when the
 * activity is constructed, applied when the views are set up, and flipped on each tap of the right
 * panel. updateSwitch is the one place that changes the label, the icon, the ads service flag, the
 * field and the stored value together. After each flip the tap handler reports the new state to
 * TrackerManager.
 */
package com.tornenex.server.ctsbrush.function.settings;

import app.core.AppConfig;

import app.databinding.ScreenBaseBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import prefs.Prefs;

import app.viewmodels.AntiVirusViewModel2;
import app.viewmodels.BaseBindingActivity;

import com.tornenex.server.ctsbrush.R;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.AdsEventReporter;

import java.util.HashMap;

import tracker.TrackerManager;

public class PanshiAdSetUpActivity extends BaseBindingActivity<AntiVirusViewModel2, ScreenBaseBinding> {

    /**
     * Initialised at construction, before setupViews runs; it is false when the key was never
     * stored. updateSwitch writes this same key back.
     */
    public boolean allowRecommend = Prefs.Companion.getBoolean2("is_show_allow_recommend_switch", false);

    public static void start(Context context) {
        Intent intent = new Intent(context, PanshiAdSetUpActivity.class);
        // With CLEAR_TOP, an existing instance in the task has the activities above it cleared
        // instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_ad_setup;
    }

    @NonNull
    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public void setupViews() {
        SystemInfo.setLightStatusBar(this, true);
        setupBackIcon();
        binding.frameContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Applying the saved state on every open also pushes it into the ads service, so it
        // always matches the stored switch.
        updateSwitch(allowRecommend);
        binding.rightPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSwitch(!allowRecommend);
                // reportSwitchClick reads the field after updateSwitch has assigned it, so it
                // reports the new state. Swapping these two lines would report the old state.
                reportSwitchClick(allowRecommend);
            }
        });
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_ad_config_page_show");
    }

    public final void setupBackIcon() {
        // The dp_24 dimension is converted to pixels and truncated by the cast. It is used for
        // both bounds, so the icon is square.
        int drawableWidth = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.panshi_qx_black_back);
        drawable.setBounds(0, 0, drawableWidth, drawableWidth);
        // The relative start slot puts the icon on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        binding.line1Text.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public void reportSwitchClick(boolean allowed) {
        HashMap<String, Object> map = new HashMap<>();
        // The new state is sent as "on" or "off"; location is fixed because this screen is the
        // only caller shown.
        map.put("state", allowed ? "on" : "off");
        map.put("location", "setting");
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams("event_ad_config_switch_click", map);
    }

    /**
     * Updates the label, icon, ads service, field and Prefs together. Note the inversion:
     * allowed=true passes false to setEnabled, and allowed=false passes true.
     */
    public void updateSwitch(boolean allowed) {
        if (allowed) {
            binding.line2Text.setText(String.format(getString(R.string.setting_switch_text), getString(R.string.setting_switch_on)));
            binding.imageIcon.setImageResource(R.drawable.panshi_qx_btn_on);
            AdsEventReporter.getService().setEnabled(false);
        } else {
            binding.line2Text.setText(String.format(getString(R.string.setting_switch_text), getString(R.string.setting_switch_off)));
            binding.imageIcon.setImageResource(R.drawable.panshi_qx_btn_off);
            AdsEventReporter.getService().setEnabled(true);
        }
        // The field is updated so the next tap flips from this value; the Prefs write makes the
        // state carry over to the next open.
        allowRecommend = allowed;
        Prefs.Companion.putBoolean2("is_show_allow_recommend_switch", allowed);
    }
}
