/*
 * Holds one fixed version string, returned by a single static getter.
 */
package app.midevex.api;

public class SdkVersion9202 {
    public static String getVersion() {
        return "9.202";
    }
}
