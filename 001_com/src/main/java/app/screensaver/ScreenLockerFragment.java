/*
 * Screen fragment that shows today's date and three tappable views, each of which starts a
 * different activity and logs a tracker event. setupViews runs once the binding exists. It makes
 * the date text bold, wires the click listener, writes the date, reports a show event, optionally
 * embeds a child fragment named in the arguments, and toggles a layout from a stored preference.
 * onClick routes by view id and sends the tips view through openWechatClean. Every route first
 * checks storage permission and shows a toast when it is missing.
 */
package app.screensaver;

import app.core.AppConfig;

import app.databinding.ListItemLayoutBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

public class ScreenLockerFragment extends BaseFragment<AntiVirusViewModel2, ListItemLayoutBinding> implements View.OnClickListener {

    @Override
    public void setupViews() {
        TextView tv = binding.numberText;
        // numberText is the view that updateDateText later fills with the date.
        SystemInfo.setTextBold(tv, true);
        // The status-bar call only runs when SystemInfo reports the host activity as usable, so a
        // finishing or absent activity is skipped.
        if (SystemInfo.isActivityUsable(getActivity())) {
            SystemInfo.setLightStatusBar(getActivity(),
                    false);
        }
        binding.tipsView.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
        binding.stateView.setOnClickListener(this);
        updateDateText();
        reportScreenShown();
        loadCarouselAd();
        // The preference defaults to false, so progressLayout stays hidden unless something has
        // stored true under this key.
        SharedPreferences preferences = AppPreferences.getInstance(AppConfig.app).getDefaultPreferences();
        if (preferences.getBoolean("lockscreen_logo_show", false)) {
            binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }


    // Shows the fragment whose class name is passed in the arguments, if any
    public final void loadCarouselAd() {
        // Without arguments nothing is embedded and frameLayout keeps whatever visibility the
        // layout gives it.
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        String rendAdFragmentName = args.getString("carousel_class_name");
        Bundle rendAdFragmentArgs = args.getBundle("carousel_arguments");
        // A null or empty class name skips embedding. frameLayout is made visible before loading,
        // so it stays visible even if instantiation below fails and only a stack trace is printed.
        if (!TextUtils.isEmpty(rendAdFragmentName)) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            try {
                // The named class must be a Fragment subclass with an accessible no-argument
                // constructor. The cast is not among the caught exceptions.
                Class clazz = Class.forName(rendAdFragmentName);
                Fragment fragment = (Fragment) clazz.newInstance();
                if (rendAdFragmentArgs != null) {
                    fragment.setArguments(rendAdFragmentArgs);
                }
                // replace removes any child already in fl_ads_container. commitAllowingStateLoss
                // lets the commit go through even after the host has saved its state.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_ads_container, fragment)
                        .commitAllowingStateLoss();
            } catch (ClassNotFoundException | IllegalAccessException |
                     java.lang.InstantiationException | Fragment.InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateDateText() {
        // The pattern gives a four-digit year and zero-padded two-digit month and day, each
        // followed by its Chinese unit character. The current time is read once per call.
        String formatDate = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        // The "%s" format passes the date string through unchanged.
        binding.numberText.setText(String.format(Locale.CHINA, "%s", formatDate));
    }

    public final void openWechatClean() {
        // Storage permission is required. Without it only a toast is shown.
        boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
        if (hasPermission) {
            // When isPellaNiaDue is true, its activity is started and the host activity is
            // finished. Otherwise a completion activity is started with fixed titles, the WX_CLEAN
            // type and its show and close event keys, and the host stays open.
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
        // Every click event carries location "screen".
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("location", "screen");
        // The key stays empty if the id matches none of the three views, and the event is still
        // sent with that empty key.
        String key = "";
        // These are separate ifs, not else-ifs. The ids are distinct, so at most one branch runs.
        if (view.getId() == R.id.tips_view) {
            openWechatClean();
            key = "event_screensaver_info_wechat_click";
        }
        if (view.getId() == R.id.icon_view) {
            boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
            if (hasPermission) {
                PanshiGarbageCleanActivity.start(getActivity(), "screen", false);
            } else {
                Toaster.show(getActivity(), "请开启存储权限后重试");
            }
            key = "event_screensaver_info_trash_clean_click";
        }
        if (view.getId() == R.id.state_view) {
            boolean hasPermission = PermissionHelper.INSTANCE.hasStoragePermission();
            if (hasPermission) {
                PanshiAntiVirusActivity.start(getActivity(), "screen", false);
            } else {
                Toaster.show(getActivity(), "请开启存储权限后重试");
            }
            key = "event_screensaver_info_antivirus_click";
        }
        // The event is tracked whether or not permission was granted and an activity was started.
        TrackerManager.getInstance(AppConfig.app).trackEventWithParams(key, dataMap);
    }

    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_activity_screen_locker;
    }

    /**
     * Called from setupViews, so one show event is sent each time the views are set up.
     */
    public final void reportScreenShown() {
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_screensaver_info_show");
    }

}
