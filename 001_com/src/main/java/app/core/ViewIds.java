/*
 * Binding variable ids; setVariable and notifyPropertyChanged in the bindings compare against
 * ID_ITEM.
 */
package app.core;

public class ViewIds {

    public static final int ID_DEFAULT = 0;

    public static final int ID_ITEM = 1;

    public static final int ID_TITLE = 2;

    public static final int ID_SUBTITLE = 3;

    public static final int ID_ICON = 4;
}
