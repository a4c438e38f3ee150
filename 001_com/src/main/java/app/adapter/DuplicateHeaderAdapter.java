/*
 * Binds the head row of one duplicate group in a multitype list. The mark is the chosen or default
 * icon, depending on isAllSelected. Clicks go to the optional listener with the item and the
 * position read at bind time. This binder changes no selection itself, so the mark follows the
 * group's state only when the row is bound again.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.tornenex.server.ctsbrush.R;

import app.dialog.ItemActionListener;
import app.misc.DuplicateGroup;

/**
 * Head row of one duplicate group: its name, total size, and a mark that shows whether every copy
 * but the kept one is selected. A tap anywhere on the row goes to onItemClick.
 */
public class DuplicateHeaderAdapter extends ItemViewBinder<DuplicateGroup, DuplicateHeaderAdapter.HeaderViewHolder> {

    /**
     * May be null, in which case taps on the row are ignored.
     */
    public final ItemActionListener<DuplicateGroup> clickListener;

    public DuplicateHeaderAdapter(ItemActionListener<DuplicateGroup> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, DuplicateGroup item) {
        holder.title.setText(item.getName());
        holder.size.setText(com.simplemobiletools.commons.extensions.LongKt.formatSize(item.getTotalSize()));
        holder.choose.setImageResource(item.isAllSelected() ? R.drawable.panshi_ico_chosen : R.drawable.panshi_ico_default);
        // Read at bind time rather than at click time, so the listener gets the position the row
        // had when last bound. It can be NO_POSITION (-1) while adapter updates are pending.
        int pos = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item, pos);
        });
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the group header layout without attaching it; the RecyclerView adds it.
        return new HeaderViewHolder(inflater.inflate(R.layout.panshi_qx_item_duplicate_top_layout, parent, false));
    }

    /**
     * Looks up the mark, title and size views once per row.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView choose;
        public final TextView title;
        public final TextView size;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            choose = itemView.findViewById(R.id.iv_choose);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
        }
    }
}
