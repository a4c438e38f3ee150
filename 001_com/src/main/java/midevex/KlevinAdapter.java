package midevex;

/**
 * Fixed version string of the Klevin SDK the Klevin provider was written for;
 * KlevinProvider.checkSdkVersion requires exactly this value.
 */
public class KlevinAdapter {
    public static String getVersion() {
        return "1.5.0.28";
    }
}
