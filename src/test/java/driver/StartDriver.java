/*
 * Runs the app in the Robolectric host from a list of steps given in the -Dsteps property, then
 * prints what each screen shows. The steps are read twice. The first pass does the setup steps
 * against the host's services, and then the launcher activity starts. The second pass drives the
 * interface, keeping its own back stack of activity controllers. After every step, settle()
 * advances the main looper, follows activities that were started or finished, and prints the
 * visible views, a PNG, and any new toasts and notifications. With -Ddevice, the app's data
 * directory is copied in before the Application is created and copied back out at the end, even
 * when a step fails.
 */
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import java.util.Arrays;
import java.util.List;
import java.util.ArrayList;
import android.os.BatteryManager;
import android.net.wifi.WifiManager;
import android.net.wifi.ScanResult;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.stream.Stream;
import com.tornenex.server.ctsbrush.function.ads.AdConfigFactory;
import com.tornenex.server.ctsbrush.function.ads.AdScreensTest;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import com.tornenex.server.ctsbrush.R;
import java.util.Comparator;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import android.webkit.MimeTypeMap;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * The README start command: starts the app in the Robolectric host the way Android does (the
 * Application from the manifest, then the launcher activity) and runs the steps of -Dsteps, printing
 * what the screen shows after each. Steps: install:PKG[*][,PKG] (* a system app) grant:PERMISSION copy:DIR
 * battery:LEVEL[,ac|usb] wifi:MHZ[,MHZ] traffic:PKG,wifi|mobile,RX,TX[,DAYS_AGO] ads:PAGE=PROVIDER[+PROVIDER][,PAGE=...]
 * (an ads configuration saved the way the app saves one; a content page's provider takes words: BAIDU/ID:TITLE[/ID:TITLE], DP/TYPE) used:PKG[,PKG] (apps used today) (done before the launcher starts), then tap:id/NAME, tap:text/TEXT, back,
 * open:CLASS[,KEY=VALUE...], wait:SECONDS, type:id/NAME=TEXT, notify:PKG,TEXT (+ a space in TEXT), broadcast:ACTION, view:PATH.
 * After each screen it prints the toasts and notifications shown since the last, and the other apps' screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartDriver {
    /**
     * Assigned in run() before any step, and every helper reads it.
     */
    private Application app;
    /**
     * Controllers of this app's activities, with the top at the head. launch() pauses and stops
     * the head before pushing the next one. settle() pops finishing activities and restarts and
     * resumes the one below. Intents for other packages never enter this stack; they are only
     * printed.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Taken from -Dwait, 5 by default. Each settle() advances the looper by this many seconds,
     * which is 50 steps of 100 ms at the default.
     */
    private final long waitSeconds = Long.getLong("wait", 5);
    /**
     * Numbers the PNG files step-0.png, step-1.png and so on, across the whole run.
     */
    private int shot;
    /**
     * How many entries of the host's shown-toast list have already been printed; print() prints
     * only the entries past this index.
     */
    private int toastsShown;
    /**
     * The notifications from the previous print(). A posted notification is printed only if
     * contains() does not find it in this list.
     */
    private List<Notification> notifications = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // -Ddevice=NAME: the app's data stay in target/devices/NAME from run to run, as an installed app's on a device.
        Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir");
        Path kept = System.getProperty("device") == null ? null : Path.of("target/devices", System.getProperty("device"));
        // Copying happens before getApplication(), so with LazyApplication ON the Application is
        // created with the kept files already in place.
        if (kept != null && Files.isDirectory(kept)) copy(kept, data);
        app = RuntimeEnvironment.getApplication();
        try {
            // Without -Dsteps this gives one empty step. Both passes ignore it, so only the
            // launcher starts and its screen is printed.
            run(System.getProperty("steps", "").trim().split("\\s+"));
        } finally {
            if (kept != null) {
                // Reverse order visits children before their parents, so each directory is already
                // empty when it is deleted. The fresh copy below then leaves no file the app has
                // removed.
                if (Files.exists(kept)) try (Stream<Path> files = Files.walk(kept)) {
                    files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
                copy(data, kept);
            }
        }
    }

    private void run(String[] steps) throws Exception {
        // As on a device: the manifest's content providers start with the app (Robolectric creates none), a traffic
        // statistics service, a media store, sounds of a length, and usage access off until granted.
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // p.name is the provider's class name, and create() runs its onCreate as the system
            // would at app start.
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create();
        }
        NetworkStatsService.publish();
        MediaStoreProvider.publish();
        RawSounds.publish(app);
        usageAccess(AppOpsManager.MODE_DEFAULT);
        // First pass: setup steps only. Any other prefix is ignored here and handled after launch.
        for (String step : steps) {
            if (step.startsWith("install:")) {
                for (String pkg : step.substring(8).split(",")) install(pkg);
            } else if (step.startsWith("grant:")) {
                shadowOf(app).grantPermissions(step.substring(6));
                // Usage access is an app op, turned on in the settings.
                if (step.endsWith(".PACKAGE_USAGE_STATS")) usageAccess(AppOpsManager.MODE_ALLOWED);
                // Notification access, also turned on in the settings, binds the app's listener.
                if (step.endsWith(".BIND_NOTIFICATION_LISTENER_SERVICE")) NotificationListeners.enable(app);
            } else if (step.startsWith("copy:")) {
                copy(Path.of(step.substring(5)), Environment.getExternalStorageDirectory().toPath());
            } else if (step.startsWith("battery:")) {
                String[] b = step.substring(8).split(",");
                // No second word gives 0 (on battery), "ac" gives AC, and any other word gives
                // USB. For example, battery:40,usb sends level 40 of 100, plugged into USB.
                int plugged = b.length < 2 ? 0 : b[1].equals("ac") ? BatteryManager.BATTERY_PLUGGED_AC : BatteryManager.BATTERY_PLUGGED_USB;
                // The broadcast is sticky, so a receiver registered later still receives the last
                // battery state.
                app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(b[0]))
                        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
            } else if (step.startsWith("wifi:")) {
                // Each frequency becomes one access point, named by its index. For example,
                // wifi:2412,5180 gives ap0 at 2412 MHz and ap1 at 5180 MHz.
                List<ScanResult> results = new ArrayList<>();
                for (String mhz : step.substring(5).split(",")) {
                    ScanResult r = new ScanResult();
                    r.SSID = "ap" + results.size();
                    r.BSSID = "00:00:00:00:00:0" + results.size();
                    r.frequency = Integer.parseInt(mhz);
                    results.add(r);
                }
                shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
            } else if (step.startsWith("traffic:")) {
                String[] t = step.substring(8).split(",");
                // The record time is now minus DAYS_AGO whole days of 86,400,000 ms each. For
                // example, traffic:P,mobile,1000,200,2 records 1000 bytes received and 200 sent
                // two days ago, under P's uid; install() supplies that uid and installs P first if
                // needed.
                long daysAgo = t.length > 4 ? Long.parseLong(t[4]) : 0;
                NetworkStatsService.add(install(t[0]), t[1].equals("wifi"), Long.parseLong(t[2]), Long.parseLong(t[3]),
                        System.currentTimeMillis() - daysAgo * 86_400_000L);
            } else if (step.startsWith("ads:")) {
                List<MideVexProto$AdsPage> pages = new ArrayList<>();
                for (String page : step.substring(4).split(",")) {
                    // kv[0] is the page name and kv[1] the providers joined by '+'. Only the word
                    // before a provider's first '/' names its enum constant, and valueOf throws on
                    // an unknown name.
                    String[] kv = page.split("=", 2);
                    String[] names = kv[1].split("\\+");
                    MideVex.AdsProvider[] providers = new MideVex.AdsProvider[names.length];
                    for (int i = 0; i < names.length; i++) providers[i] = MideVex.AdsProvider.valueOf(names[i].split("/")[0]);
                    MideVexProto$AdsPage built = AdScreensTest.page(kv[0], adsType(kv[0]), providers);
                    // A content page's placements take their words after the provider: BAIDU/ID:TITLE/..., DP/TYPE.
                    for (int i = 0; i < names.length && built.adsType == MideVex.AdsType.CONTENT_EXPRESS.value; i++) {
                        String[] words = names[i].split("/");
                        built.placements[i].setContentExpressParams(AdScreensTest.content(providers[i], Arrays.copyOfRange(words, 1, words.length)));
                    }
                    pages.add(built);
                }
                // All the pages from one ads: step go into a single configure() call.
                AdScreensTest.configure(pages.toArray(new MideVexProto$AdsPage[0]));
            } else if (step.startsWith("used:")) {
                // Today's usage bucket (midnight to midnight, as the device keeps it) holds each app, last used now.
                long day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                for (String pkg : step.substring(5).split(",")) {
                    install(pkg);
                    shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(day)
                                    .setLastTimeStamp(day + 86_400_000L).setLastTimeUsed(System.currentTimeMillis()).build());
                }
            }
        }
        // Null when the manifest has no launcher activity. The stack then stays empty until an
        // open: or view: step.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher != null) {
            System.out.println("== start " + launcher.getComponent().getClassName());
            launch(launcher);
        }
        for (String step : steps) {
            // Second pass. This pattern must list the same prefixes that the first pass handles,
            // or a setup step would run again as an unknown step and only settle.
            if (step.isEmpty() || step.matches("(install|grant|copy|battery|wifi|traffic|ads|used):.*")) continue;
            System.out.println("== " + step);
            if (step.equals("back")) {
                // A showing dialog takes the back key first, as on a device.
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only the most recently shown dialog is checked.
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
            } else if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                if (v == null) System.out.println("(no view " + step.substring(4) + ")");
                else v.performClick();
            } else if (step.startsWith("open:")) {
                // The first part is the class name, and each KEY=VALUE after it becomes a string
                // extra. For example, open:a.B,mode=edit passes mode="edit".
                String[] parts = step.substring(5).split(",");
                Intent intent = new Intent().setClassName(app, parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    intent.putExtra(kv[0], kv[1]);
                }
                launch(intent);
                // launch() has already settled and printed, so the shared settle() at the end of
                // the loop is skipped.
                continue;
            } else if (step.startsWith("wait:")) {
                // This wait comes on top of the settle() that follows it.
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(kv[0]);
                // Steps are split on whitespace, so '+' stands for a space in the typed text.
                if (v instanceof TextView) ((TextView) v).setText(kv[1].replace('+', ' '));
                else System.out.println("(no field " + kv[0] + ")");
            } else if (step.startsWith("notify:")) {
                String[] n = step.substring(7).split(",", 2);
                // install() returns the package's uid, installing the package if needed, so the
                // posted notification's uid matches the one the package manager reports.
                NotificationListeners.post(app, n[0], install(n[0]), n[1].replace('+', ' '));
            } else if (step.startsWith("broadcast:")) {
                app.sendBroadcast(new Intent(step.substring(10)));
            } else if (step.startsWith("view:")) {
                // As a file manager opens a file: its Uri and MIME type, to the app's activity that the manifest matches.
                File file = new File(step.substring(5)).getAbsoluteFile();
                // The regex removes everything up to the last dot, so a name without a dot is used
                // whole as the extension. An unknown extension gives a null MIME type.
                Intent view = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setDataAndType(Uri.fromFile(file),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().replaceAll(".*\\.", "")));
                // Resolution is limited to this app's package, so only this manifest's intent
                // filters can match.
                ResolveInfo match = app.getPackageManager().resolveActivity(new Intent(view).setPackage(app.getPackageName()), 0);
                if (match == null) {
                    System.out.println("(no activity for " + view + ")");
                } else {
                    launch(view.setClassName(app, match.activityInfo.name));
                    continue;
                }
            }
            settle();
        }
    }

    /** Installs PKG (a trailing *: a system app) with a uid of its own, unless it is installed; returns its uid. */
    private int install(String pkg) {
        try {
            return app.getPackageManager().getPackageInfo(pkg, 0).applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg.replace("*", "");
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // The uid is 10100 plus the number of installed packages. For example, with 3 packages
            // installed, the new one gets 10103.
            info.applicationInfo.uid = 10100 + app.getPackageManager().getInstalledPackages(0).size();
            if (pkg.endsWith("*")) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
            info.versionName = "1.0";
            // The signature is built from the package name's bytes, so each installed package gets
            // its own signature.
            info.signatures = new Signature[] {new Signature(info.packageName.getBytes())};
            shadowOf(app.getPackageManager()).installPackage(info);
            // An app without an icon of its own shows the default one.
            shadowOf(app.getPackageManager()).setApplicationIcon(info.packageName, app.getDrawable(android.R.drawable.sym_def_app_icon));
            return info.applicationInfo.uid;
        }
    }

    private void usageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** The page's ads type in the app's own configuration, else the type its name ends with (standalone: interstitial). */
    private static MideVex.AdsType adsType(String page) {
        for (MideVexProto$AdsPage p : AdConfigFactory.INSTANCE.createConfiguration().pages) {
            if (p.pageName.equals(page)) return MideVex.AdsType.valueOf(p.adsType);
        }
        for (MideVex.AdsType type : MideVex.AdsType.values()) if (page.endsWith(type.toString())) return type;
        return page.endsWith("reward") ? MideVex.AdsType.REWARD_VIDEO : page.endsWith("content") ? MideVex.AdsType.CONTENT_EXPRESS
                : MideVex.AdsType.INTERSTITIAL_EXPRESS;
    }

    /**
     * The intent must name a component. setup() takes the new activity through create, start and
     * resume until it is visible, and then settle() runs.
     */
    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs the main looper on, follows started and finished activities, then prints the screen. */
    private void settle() throws Exception {
        idle(waitSeconds);
        // Only one started intent is taken per call. A chain of starts is followed through
        // launch(), which settles again and has already printed, which is why this returns.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && app.getPackageName().equals(next.getComponent().getPackageName())) {
            launch(next);
            return;
        }
        if (next != null) System.out.println("-- started " + next.toUri(0));
        // Each finishing activity prints its result extras, if it set a result. It is then
        // destroyed, and the one below is restarted and resumed. This repeats while the new top is
        // also finishing.
        while (!stack.isEmpty() && top().isFinishing()) {
            Intent result = shadowOf(top()).getResultIntent();
            if (result != null) System.out.println("-- result of " + top().getClass().getSimpleName() + ": " + result.getExtras());
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
        print();
    }

    /** Runs the main looper on in steps, leaving the app's background threads real time between them. */
    private void idle(long seconds) throws InterruptedException {
        // Each loop advances looper time by 100 ms and sleeps 10 ms of real time. For example, 5
        // seconds means 50 loops: 5 s of looper time and about 0.5 s of real sleep for background
        // threads.
        for (long i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * The order is a showing dialog first, then the top activity's decor (null when the stack is
     * empty), then overlay windows. find() takes its first match in this order, and png() draws
     * entry 0.
     */
    private View[] roots() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = stack.isEmpty() ? null : top().getWindow().getDecorView();
        java.util.List<View> roots = new java.util.ArrayList<>();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(decor);
        // Then the floating windows over other apps (the outside news and weather views).
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = android.view.WindowManagerGlobal.getInstance().getRootView(name);
            // Only roots with TYPE_APPLICATION_OVERLAY are added, so other window types are not
            // searched or printed.
            if (v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && ((android.view.WindowManager.LayoutParams)
                    v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) roots.add(v);
        }
        return roots.toArray(new View[0]);
    }

    private void print() {
        System.out.println("-- screen: " + (stack.isEmpty() ? "(none)" : top().getClass().getName()));
        for (View root : roots()) if (root != null) print(root);
        png();
        // Only toasts past toastsShown are new. Their text is read from a private field of the
        // shadow.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast t : toasts.subList(toastsShown, toasts.size())) System.out.println("-- toast: " + ReflectionHelpers.getField(shadowOf(t), "text"));
        toastsShown = toasts.size();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        for (Notification n : posted) {
            if (!notifications.contains(n)) System.out.println("-- notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        notifications = posted;
    }

    /**
     * An invisible or gone view is skipped together with its whole subtree. Text views with text
     * are printed with their id, and clickable views with an id but no text are printed by class.
     */
    private void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only positive ids are named; a view without an id shows as [].
        String id = v.getId() > 0 ? name(v.getId()) : "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  [" + id + "] " + ((TextView) v).getText() + (v.isSelected() ? " (selected)" : ""));
        } else if (v.isClickable() && !id.isEmpty()) {
            System.out.println("  [" + id + "] (" + v.getClass().getSimpleName() + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }

    private View find(String what) {
        for (View root : roots()) {
            View v = root == null ? null : find(root, what);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Depth-first search in child order that skips hidden subtrees. id/NAME matches a resource
     * entry name. text/TEXT must equal the whole text.
     */
    private View find(View v, String what) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (what.startsWith("id/") && v.getId() > 0 && name(v.getId()).equals(what.substring(3))) return v;
        if (what.startsWith("text/") && v instanceof TextView
                && ((TextView) v).getText().toString().equals(what.substring(5))) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    private String name(int id) {
        try {
            // Ids created at runtime have no entry name. getResourceEntryName then throws, and the
            // id is shown in hex instead.
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    private void png() {
        if (stack.isEmpty()) return;
        try {
            View decor = roots()[0];
            // Each side is at least 1 pixel, because createBitmap rejects a zero size, for example
            // before the first layout.
            int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/step-" + (shot++) + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("-- png: " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("-- no png: " + e);
        }
    }

    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields each directory before its contents, so a directory is created
            // before its files are copied. The start directory relativizes to "" and maps onto the
            // destination itself.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
