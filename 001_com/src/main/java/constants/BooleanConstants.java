/*
 * Three Boolean constants that all hold the same boxed true reference.
 */
package constants;

public final class BooleanConstants {
    public static final Boolean TRUE = true;
    public static final Boolean TRUE_COPY = TRUE;
    public static final Boolean TRUE_COPY_2 = TRUE_COPY;
}
