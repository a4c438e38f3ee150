/*
 * Shows apps as icon-and-name cells in a RecyclerView, capped at eight cells. setItems copies the
 * given list into items, sets overflow when more than eight apps arrive, and refreshes every cell.
 * When overflow is set, getItemCount reports eight, and the holder at the eighth cell builds a
 * GridBackgroundDrawable from up to three icons, looked up by package name, plus an ellipsis icon.
 * The holder reads the adapter's items and overflow directly, so both must be set through setItems
 * before binding.
 */
package memory.ui;

import app.databinding.MemoryItemBinding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.torsavio.library.function.memory.AppInfo;
import com.torsavio.library.function.memory.MemoryCleaner;

import java.util.ArrayList;
import java.util.List;

public class MemoryAccelerateAdapter extends RecyclerView.Adapter<MemoryAccelerateAdapter.MemoryItemViewHolder> {
    public Context context = null;
    public final ArrayList<AppInfo> items = new ArrayList<>();
    /**
     * Recomputed only in setItems; true means items holds nine or more entries.
     */
    public boolean overflow = false;

    public class MemoryItemViewHolder extends RecyclerView.ViewHolder{
        public final MemoryItemBinding binding;

        public MemoryItemViewHolder(MemoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AppInfo item) {
            // The adapter position, not the item, picks the overflow cell, so at position seven
            // the item passed in is not shown.
            int position = getBindingAdapterPosition();
            // With more than eight items, the last visible cell shows a stack of icons and a "more" label
            if (overflow && position == 7) {
                Drawable stack = buildIconStack();
                binding.iconView.setImageDrawable(stack);
                binding.nameView.setText(itemView.getResources().getString(R.string.more));

                // The view has no size until it is laid out, so the stack's bounds are set in a
                // posted task, using the view's measured width and height.
                binding.iconView.post(new Runnable() {
                    @Override
                    public void run() {
                        stack.setBounds(0, 0, binding.iconView.getWidth(), binding.iconView.getHeight());
                    }
                });
            } else {
                binding.nameView.setText(item.getAppName());
                binding.iconView.setImageDrawable(item.getAppIcon());
            }
        }
        public final Drawable buildIconStack() {
            PackageManager pm = itemView.getContext().getPackageManager();
            GridBackgroundDrawable gridBackgroundDrawable = new GridBackgroundDrawable();
            int position = getBindingAdapterPosition();

            // Takes at most three items starting at this position. With ten items this is
            // subList(7, 10), indices 7 to 9; with nine items, min(3, 2) gives indices 7 and 8.
            List<AppInfo> subList = items.subList(position, position + Math.min(3, items.size() - position));
            List<Drawable> icons = new ArrayList<>();

            for (AppInfo info : subList) {
                // A failure for one package is logged, and only that icon is left out.
                try {
                    if (!TextUtils.isEmpty(info.getPackageName())) {
                        Drawable appIcon = MemoryCleaner.INSTANCE.getAppIcon(info.getPackageName(), pm);
                        if (appIcon != null) {
                            icons.add(appIcon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Drawable ellipsisDrawable = AppCompatResources.getDrawable(itemView.getContext(), R.drawable.panshi_qx_ic_more);
            if (ellipsisDrawable != null) {
                icons.add(ellipsisDrawable);
            }

            gridBackgroundDrawable.setDrawables(icons);

            return gridBackgroundDrawable;

        }
    }

    public MemoryAccelerateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MemoryItemViewHolder holder, int position) {

        // Skips positions past the end of the list, so an empty list binds nothing.
        if (!items.isEmpty() && position < items.size()) {
            holder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public MemoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new MemoryItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_qx_item_memory_accelerate,parent,false));
    }

    @Override
    public int getItemCount() {
        // With overflow the count is capped at eight, and the eighth cell stands for the remaining
        // apps.
        return overflow ? 8 : items.size();
    }

    /**
     * Copies the entries, so later additions to or removals from the caller's list do not reach
     * the adapter.
     */
    public void setItems(List<AppInfo> items) {

        this.items.clear();
        this.items.addAll(items);
        overflow = this.items.size() > 8;
        notifyDataSetChanged();
    }

}
