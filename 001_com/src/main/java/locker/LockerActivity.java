package locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalritec.module_base.AppConfig;
import com.jalritec.module_base.DefaultConfigLoader;

/**
 * The lock-screen page: shown over the keyguard when the screen turns on, it hosts the page that
 * the app's FragmentProvider picks for this screen's size.
 */
public class LockerActivity extends FragmentActivity {

    /** Starts the page whenever the screen turns on (the broadcast is only delivered to receivers registered at run time). */
    public static void register(Context context) {
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.startActivity(new Intent(context, LockerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        AppConfig config = DefaultConfigLoader.config;
        if (config == null || config.getFactory() == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            boolean smallScreen = getResources().getConfiguration().screenHeightDp < 600;
            FragmentProvider.PageInfo page = config.getFactory().getPageInfo(false, smallScreen, 0);
            try {
                Fragment fragment = (Fragment) page.fragmentClass.newInstance();
                fragment.setArguments(page.arguments);
                getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, page.tag).commitNow();
            } catch (ReflectiveOperationException e) {
                finish();
            }
        }
    }
}
