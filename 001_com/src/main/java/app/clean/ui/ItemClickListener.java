/*
 * Callback for a click on a list row, with its holder and position.
 */
package app.clean.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
}
