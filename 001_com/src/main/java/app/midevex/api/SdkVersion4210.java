/*
 * Holds one fixed version string, returned by a single static getter.
 */
package app.midevex.api;

public class SdkVersion4210 {
    public static String getVersion() {
        return "4.2.1.0";
    }
}
