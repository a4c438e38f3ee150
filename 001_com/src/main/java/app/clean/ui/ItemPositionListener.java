/*
 * Callback for list rows being moved between positions or removed at one.
 */
package app.clean.ui;

public interface ItemPositionListener {
    void onItemMoved(int fromPosition, int toPosition);

    void onItemRemoved(int position);
}
