/*
 * Tests PackageInstallFilter by launching it with a VIEW intent for an APK file and catching the
 * first activity it starts. A real APK is linked by an external aapt2 process from a minimal
 * manifest. The filter's background read is awaited by idling the main looper in a loop.
 */
package com.zenralix.matrix.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The APK-install check, on an APK that aapt2 links in the test: its package's store page opens;
 * a file that is no APK has its install intent forwarded.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageInstallFilterTest {
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Needs aapt2 on the PATH and framework-res.apk at the fixed path. TemporaryFolder.newFile
     * fails if the file already exists, so this can run only once per test.
     */
    private File apk(String packageName) throws Exception {
        File manifest = tmp.newFile("AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + packageName + "\"><application android:label=\"Game\"/></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(tmp.getRoot(), "app.apk");
        Process aapt = new ProcessBuilder("aapt2", "link", "-o", apk.getPath(), "--manifest", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
        // A non-zero exit from aapt2 fails the test here, before the filter is involved.
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    private Intent install(File file) throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), APK_TYPE);
        Robolectric.buildActivity(PackageInstallFilter.class, view).setup();
        // The APK is read on an AsyncTask thread; the result comes back on the main looper.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(25);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void apkOpensItsStorePage() throws Exception {
        Intent started = install(apk("com.example.game"));
        assertEquals(Uri.parse("market://details?id=com.example.game"), started.getData());
    }

    @Test
    public void unreadableFileForwardsTheInstall() throws Exception {
        File notApk = tmp.newFile("broken.apk");
        Files.write(notApk.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        Intent started = install(notApk);
        assertEquals(Uri.fromFile(notApk), started.getData());
        // A null component means the forwarded install is an implicit intent carrying the same
        // data and APK type.
        assertNull(started.getComponent());
        assertEquals(APK_TYPE, started.getType());
    }
}
