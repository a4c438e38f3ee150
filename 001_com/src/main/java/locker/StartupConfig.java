package locker;

/**
 * What the lock screen shows of the app: its title and the icon's resource id.
 */
public class StartupConfig {
    public final String title;
    public final int iconRes;

    public StartupConfig(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
