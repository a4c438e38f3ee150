package binding;

/**
 * Bindable property ids of the crop screen's layout; they follow the app's ids 0 to 6.
 */
public class BindingIds {
    public static final int model = 7;
}
