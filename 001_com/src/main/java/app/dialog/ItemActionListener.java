package app.dialog;

/**
 * Row callbacks of the file lists: a tap on the row, and a tap on its selection mark.
 */
public interface ItemActionListener<T> {
    void onItemClick(T item, int position);

    void onSelect(T item);
}
