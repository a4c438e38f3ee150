package bindingresources;

/**
 * Bindable property ids of the aspect-ratio list's item layout; they follow the app's ids 0 to 5.
 */
public class BR {
    public static final int _all = 0;

    public static final int aspectRatio = 6;
}
