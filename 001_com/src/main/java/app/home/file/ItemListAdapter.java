/*
 * Keeps its own copy of the LockItem list, which updateItems rebuilds, and gives each row a holder
 * that passes the item's fields to its view. Clicks go to an optional listener with the item at
 * the row's current position.
 */
package app.home.file;

import app.model2.LockItem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.ui.widget.FuncItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for LockItem rows, each shown by a FuncItemView that is built in code
 * rather than inflated.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * The adapter owns this list. updateItems replaces its contents rather than the reference,
     * which lets the field stay final.
     */
    public final List<LockItem> items = new ArrayList<>();

    public final LayoutInflater inflater = null;

    public OnItemClickListener itemClickListener = null;

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // A position past the end of the list leaves the holder showing its previous content.
        if (position >= items.size()) return;
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets a new FuncItemView built from the parent's context, and every row
        // shares one view type.
        return new ItemViewHolder(new FuncItemView(parent.getContext()));
    }


    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter until
     * the next call. notifyDataSetChanged then rebinds every row.
     */
    public void updateItems(List<LockItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * This can be set at any time, even after holders exist, because the click handler reads the
     * field at tap time.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(LockItem item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final FuncItemView view;

        public ItemViewHolder(FuncItemView view) {
            super(view);
            this.view = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so the item
                    // matches the row's current place in the adapter's data.
                    int position = getAdapterPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION
                            && position < items.size())
                        itemClickListener.onItemClick(items.get(position));
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bind(LockItem item) {

            // Order, title, summary, action and subtitle are passed in this order, and the item's
            // color then becomes the background.
            view.bindContent(
                    item.getOrder(),
                    item.getTitle(),
                    item.getSummary(),
                    item.getAction(),
                    item.getSubtitle());
            view.setBackGround(item.getColor());
        }
    }
}
