/*
 * Runs the antivirus flow in Robolectric against packages installed on the shadow package manager.
 * The first test starts the scan activity and polls until the result fragment lists the one
 * sideloaded app. It then taps through to cleaning and checks that the complete page opens with
 * the antivirus recommend type, that the activity finishes and that the scan count is stored. It
 * also checks that the scan time in Prefs decides whether a new start scans again. The second test
 * runs checkVirus against a local protobuf server and decodes the request body to see which apps
 * and fields were sent.
 */
package app.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.protobuf.nano.MessageNano;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.antivirus.PanshiAntiVirusActivity;
import com.tornenex.server.ctsbrush.function.common.CompleteOutRecommendType;
import com.zenralix.matrix.LocalProtoServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import nano.CheckVirus;
import prefs.Prefs;

/**
 * Antivirus: scan, results, clean and the complete page; the 6-hour rule; the server check.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Pins ADB_ENABLED to 0 before each test, so the global setting is the same whatever order
        // the tests run in.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    /**
     * Installs a package with version 2.1, the given ApplicationInfo flags and a single Signature
     * built from the given hex string; the checkVirus test reads back versionName and signature
     * from the request.
     */
    private void install(String name, int flags, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.signatures = new Signature[]{new Signature(signature)};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Polls up to 200 times until the container holds a fragment of the given type. Each pass
     * advances the main looper by 100 ms of fake time and sleeps 5 ms of real time so background
     * work can post back. That allows about 20 s of looper time before failing.
     */
    private Fragment waitForFragment(PanshiAntiVirusActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (type.isInstance(shown)) return shown;
            Thread.sleep(5);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void scanFindsASideloadedAppAndCleaningEndsOnTheCompletePage() throws Exception {
        install("com.example.sideloaded", 0, "abcd");
        PanshiAntiVirusActivity activity = Robolectric.buildActivity(PanshiAntiVirusActivity.class,
                new Intent(app, PanshiAntiVirusActivity.class).putExtra("source", "home")).setup().get();

        AntiVirusResultFragment result = (AntiVirusResultFragment) waitForFragment(activity, AntiVirusResultFragment.class);
        // One item is expected, the single installed package with flags 0, and the subtitle shows
        // that same count as text.
        assertEquals(1, result.adapter.getItemCount());
        assertTrue(result.adapter.getItem(0).getTitle().contains("com.example.sideloaded"));
        assertEquals("1", result.binding.subtitleText.getText().toString());

        result.binding.titleText.performClick();
        waitForFragment(activity, AntiVirusCleanFragment.class);
        // Four seconds of looper time lets the clean screen run to its end. The next started
        // activity is then the complete page, whose recommend_type extra holds the ANTIVIRUS
        // ordinal, and pre_anti_virus_count has gone from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent complete = shadowOf(app).getNextStartedActivity();
        assertEquals(CompleteOutRecommendType.ANTIVIRUS.ordinal(), complete.getIntExtra("recommend_type", -1));
        assertTrue(activity.isFinishing());
        assertEquals(1, Prefs.Companion.getLong("pre_anti_virus_count", 0));

        // Within 6 hours a new start goes straight to the complete page; after that, the scan is due again.
        PanshiAntiVirusActivity.startFromFeature(app);
        // Right after a scan, startFromFeature launches something other than the scan activity.
        // Backdating pre_anti_virus_time by SCAN_INTERVAL plus one second makes start open the
        // scan activity again.
        assertFalse(PanshiAntiVirusActivity.class.getName().equals(shadowOf(app).getNextStartedActivity().getComponent().getClassName()));
        Prefs.Companion.putLong("pre_anti_virus_time", System.currentTimeMillis() - PanshiAntiVirusActivity.SCAN_INTERVAL - 1000);
        PanshiAntiVirusActivity.start(activity, "home", false);
        assertEquals(PanshiAntiVirusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkVirusPostsEachNonSystemAppWithItsOwnSignature() throws Exception {
        install("com.example.game", 0, "0a0b");
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, "0c0d");
        // The server answers 200 with an empty CheckVirusResponse and records each request's path
        // and body; try-with-resources closes it even when an assertion fails.
        try (LocalProtoServer server = new LocalProtoServer(200, new CheckVirus.CheckVirusResponse())) {
            assertNotNull(VirusScanHelper.checkVirus());
            assertEquals("/cm/check-virus", server.paths.get(0));
            CheckVirus.CheckVirusRequest request = MessageNano.mergeFrom(new CheckVirus.CheckVirusRequest(), server.requests.get(0));
            Map<String, CheckVirus.AppInfo> sent = new HashMap<>();
            // Indexing the sent apps by package name lets the test check the game's version and
            // signature, and check that the FLAG_SYSTEM package was left out.
            for (CheckVirus.AppInfo info : request.apps) sent.put(info.packageName, info);
            assertEquals("2.1", sent.get("com.example.game").versionName);
            assertEquals("0a0b", sent.get("com.example.game").signature);
            assertFalse(sent.containsKey("com.example.system"));
        }
    }
}
