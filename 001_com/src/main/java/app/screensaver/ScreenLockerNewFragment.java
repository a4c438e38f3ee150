/*
 * Fragment that shows a live HH:mm clock, a month-day date with weekday, and three tappable views.
 * Each view starts a different activity after a storage-permission check and logs a tracker event.
 * setupViews wires the listeners, writes the date, reports a show event, optionally embeds a child
 * fragment named in the arguments, and toggles a layout from a stored preference. The clock runs
 * from onStart to onStop: startClockUpdate sets the text and schedules message 1026, and the
 * handler's answer to that message calls startClockUpdate again. onDestroyView clears the handler.
 */
package app.screensaver;

import app.core.AppConfig;

import app.databinding.StatusPanelBinding;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity;
import com.tornenex.server.ctsbrush.function.clean.wechat.PanshiPellaNiaActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity;
import com.tornenex.server.ctsbrush.function.util.PermissionHelper;
import com.zenralix.matrix.SystemInfo;
import com.torsavio.library.common.utils.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.preference.base.AppPreferences;

import app.viewmodels.BaseFragment;
import app.viewmodels.AntiVirusViewModel2;

import tracker.TrackerManager;

public class ScreenLockerNewFragment extends BaseFragment<AntiVirusViewModel2, StatusPanelBinding> implements View.OnClickListener {
    /**
     * Created once per fragment and used only on the main thread by the clock loop. The pattern
     * shows 24-hour hours and minutes in the device locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    public void setupViews() {
        // text3 is also the view the clock loop writes the time into.
        TextView tv = binding.text3;
        SystemInfo.setTextBold(tv, true);
        if (SystemInfo.isActivityUsable(getActivity())) {
            SystemInfo.setLightStatusBar(getActivity(),
                    false);
        }
        binding.iconThird.setOnClickListener(this);
        binding.iconFirst.setOnClickListener(this);
        binding.iconSecond.setOnClickListener(this);
        updateDateText();
        reportScreenShown();
        loadCarouselAd();
        SharedPreferences preferences = AppPreferences.getInstance(AppConfig.app).getDefaultPreferences();
        // The preference defaults to false, so contentLayout stays hidden unless true was stored
        // under this key.
        if (preferences.getBoolean("lockscreen_logo_show", false)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    // Shows the fragment whose class name is passed in the arguments, if any
    public final void loadCarouselAd() {
        // Without arguments nothing is embedded and container keeps its layout visibility.
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        String rendAdFragmentName = args.getString("carousel_class_name");
        Bundle rendAdFragmentArgs = args.getBundle("carousel_arguments");
        // A null or empty name skips embedding. container is made visible before loading, so it
        // stays visible if instantiation fails.
        if (!TextUtils.isEmpty(rendAdFragmentName)) {
            binding.container.setVisibility(View.VISIBLE);
            try {
                Class clazz = Class.forName(rendAdFragmentName);
                // The named class needs an accessible no-argument constructor and must be a
                // Fragment subclass. The cast is not among the caught exceptions.
                Fragment fragment = (Fragment) clazz.newInstance();
                if (rendAdFragmentArgs != null) {
                    fragment.setArguments(rendAdFragmentArgs);
                }
                // replace drops any earlier child of fl_ads_container. commitAllowingStateLoss
                // lets the commit proceed after the state has been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_ads_container, fragment)
                        .commitAllowingStateLoss();
            } catch (ClassNotFoundException | IllegalAccessException |
                     java.lang.InstantiationException | Fragment.InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateDateText() {
        // The month and day are zero-padded with Chinese unit characters, and Locale.US fixes the
        // digits. A space and the weekday helper's result are appended.
        String formatDate = new SimpleDateFormat("MM月dd日", Locale.US).format(new Date(System.currentTimeMillis()));
        binding.text2.setText(String.format("%s %s", formatDate, com.torsavio.library.common.utils.OooO0OO_2.OooO00o.getWeekday()));
    }

    // Message 1026 refreshes the clock once per second
    public final Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages other than 1026 are ignored.
            super.handleMessage(msg);
            if (msg.what == 1026) {
                startClockUpdate();
            }
        }
    };

    public final void startClockUpdate() {
        // The loop stops on detach because no further message is scheduled.
        if (isDetached()) return;
        // Clearing any pending tick first keeps at most one 1026 queued. This matters because both
        // onStart and each tick call this method, and without it the refresh rate would multiply.
        if (timeHandler.hasMessages(1026)) {
            timeHandler.removeMessages(1026);
        }
        binding.text3.setText(timeFormat.format(new Date()));
        // The delay is 1000 ms, so a minute change shows on screen within about one second.
        timeHandler.sendEmptyMessageDelayed(1026, 1000);
    }

    public final void openWechatClean() {
        boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
        if (hasPermission) {
            if (PanshiPellaNiaActivity.isPellaNiaDue()) {
                PanshiPellaNiaActivity.start(getContext(), "screen");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                PanshiNewRecommandActivity.startCompleteActivityWithSplash(getContext(), "微信专清", "微信已清理干净", " ", CompleteOutRecommendType.WX_CLEAN,
                        "event_wechat_clean_finish_page_show",
                        "screen",
                        "event_wechat_clean_finish_page_close",
                        false);
            }
        } else {
            Toaster.show(getActivity(), "请开启存储权限后重试");
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing unless the same SystemInfo.isActivityUsable check used in setupViews passes for
        // the current activity.
        if (!SystemInfo.isActivityUsable(getActivity())) {
            return;
        }
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("location", "screen");
        String key = "";
        if (view.getId() == R.id.icon_first) {
            openWechatClean();
            key = "event_screensaver_info_wechat_click";
        }
        if (view.getId() == R.id.icon_second) {
            boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
            if (hasPermission) {
                PanshiGarbageCleanActivity.start(getActivity(), "screen", false);
            } else {
                Toaster.show(getActivity(), "请开启存储权限后重试");
            }
            key = "event_screensaver_info_trash_clean_click";
        }
        if (view.getId() == R.id.icon_third) {
            boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
            if (hasPermission) {
                PanshiAntiVirusActivity.start(getActivity(), "screen", false);
            } else {
                Toaster.show(getActivity(), "请开启存储权限后重试");
            }
            key = "event_screensaver_info_antivirus_click";
        }
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams(key, dataMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // removeCallbacksAndMessages(null) drops every remaining message and runnable on this
        // handler. Only this fragment's code posts to it.
        timeHandler.removeMessages(1026);
        timeHandler.removeMessages(1028);
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts ticking at once, so the clock is correct as soon as the fragment is visible.
        startClockUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop while not started. The next onStart restarts it.
        timeHandler.removeMessages(1026);
    }

    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_screen_locker_new;
    }

    public final void reportScreenShown() {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_screensaver_info_show");
    }

}
