package app.core;

/**
 * Ids of the bindable properties of the app's layouts, as the mappers' BR tables name them.
 */
public class BR {
    public static final int _all = 0;

    public static final int data = 1;

    public static final int expand = 2;

    public static final int select = 3;

    public static final int selectAll = 4;
}
