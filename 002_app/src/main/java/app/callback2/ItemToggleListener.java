package app.callback2;

/**
 * Told when the user taps a list item to select or unselect it.
 */
public interface ItemToggleListener<T> {
    void selectItem(T item);
}
