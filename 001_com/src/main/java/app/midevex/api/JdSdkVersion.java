/*
 * Reports the JD ad SDK version string that JdAdsProvider checks against.
 */
package app.midevex.api;

public class JdSdkVersion {
    public static String getVersion() {
        return "1.4.8";
    }
}
