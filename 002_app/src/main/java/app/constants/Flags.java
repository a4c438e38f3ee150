package app.constants;

public final class Flags {
    public static final Boolean enabledPrimary = true;
    public static final Boolean enabledSecondary = enabledPrimary;
    public static final Boolean enabledTertiary = enabledSecondary;
}
