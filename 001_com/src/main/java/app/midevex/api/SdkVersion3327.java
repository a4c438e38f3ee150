/*
 * Holds one fixed version string, returned by a single static getter.
 */
package app.midevex.api;

public class SdkVersion3327 {
    public static String getVersion() {
        return "3.3.27";
    }
}
