/*
 * Holds one fixed version string, returned by a single static getter.
 */
package app.midevex.api;

public class SdkVersion4440 {
    public static String getVersion() {
        return "4.440.1310";
    }
}
