/*
 * Holds three fixed version strings, each returned by its own static getter.
 */
package app.midevex.api;

public class SdkVersions {
    public static String getFirstVersion() {
        return "1.4.1";
    }

    public static String getSecondVersion() {
        return "9.4.4";
    }

    public static String getThirdVersion() {
        return "6.4.7";
    }
}
