/*
 * Fragment that shows a live HH:mm clock, today's full date and an optional logo. setupViews
 * pushes two views below the status bar, writes the date and toggles the logo from a stored
 * preference. The clock runs from onStart to onStop: startClockUpdate writes the time and
 * schedules message 1026, and the handler answers that message by calling startClockUpdate again.
 * onDestroyView clears the handler.
 */
package app.screensaver;

import app.databinding.ScreenLockerSecondBinding;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.zenralix.matrix.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.preference.base.AppPreferences;

import app.viewmodels.BaseFragment;
import app.viewmodels.AntiVirusViewModel2;

public class ScreenLockerSecondFragment extends BaseFragment<AntiVirusViewModel2, ScreenLockerSecondBinding> {
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    public void setupViews() {
        applyStatusBarMargin();
        updateDate();
        SharedPreferences preferences = AppPreferences.getInstance(getContext()).getDefaultPreferences();
        if (preferences.getBoolean("lockscreen_logo_show", false)) {
            binding.logoView.setVisibility(View.VISIBLE);
        } else {
            binding.logoView.setVisibility(View.GONE);
        }
    }

    public final void applyStatusBarMargin() {
        // The status-bar height is added to the existing top margins. For example, a 16 px margin
        // with a 24 px status bar becomes 40 px. Each call adds again, so this must run only once
        // per view, as setupViews does. Both views' parents must use FrameLayout.LayoutParams for
        // the casts to succeed.
        int topPadding = SystemInfo.statusBarHeight(getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.topLayout.getLayoutParams();
        layoutParams.topMargin += topPadding;
        binding.topLayout.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) binding.timeText.getLayoutParams();
        contentLayoutParams.topMargin += topPadding;
        binding.timeText.setLayoutParams(contentLayoutParams);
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
        if (isDetached()) return;
        // Removing a pending tick first keeps only one 1026 queued, so calls from onStart and from
        // the handler cannot double the rate.
        if (timeHandler.hasMessages(1026)) {
            timeHandler.removeMessages(1026);
        }
        binding.timeText.setText(timeFormat.format(new Date()));
        // The method re-arms itself every 1000 ms until onStop, onDestroyView or detachment ends
        // the loop.
        timeHandler.sendEmptyMessageDelayed(1026, 1000);
    }

    public void updateDate() {
        // Four-digit year and zero-padded month and day with Chinese unit characters. The date is
        // set once and not refreshed while the view is up.
        String formatDate = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.CHINA).format(new Date());
        binding.dateText.setText(String.format(Locale.CHINA, "%s", formatDate));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timeHandler.removeMessages(1026);
        // removeCallbacksAndMessages(null) also clears anything else queued on this handler.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        startClockUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        timeHandler.removeMessages(1026);
    }

    @Override
    public Class<AntiVirusViewModel2> getViewModelClass() {
        return AntiVirusViewModel2.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.panshi_qx_fragment_screen_locker_second;
    }
}
