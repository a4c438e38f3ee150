/*
 * Holds a shared default count constant, set to five.
 */
package ads.constants;

public class AdConstants {
    public static final int DEFAULT_COUNT = 5;
}
