/*
 * Fills the four-column item grid of one garbage group: each cell shows an item's icon, a name
 * chosen from its type, its description and a check mark for its selection. setItems copies items
 * into the adapter's own list, and a tap on a cell reaches the ItemClickListener with the holder
 * and its adapter position, which CleanExpandView forwards as an item position within its group.
 */
package app.clean.ui;

import app.databinding.CleanItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.torsavio.library.function.clean.garbage.GarbageItem;

import java.util.ArrayList;
import java.util.List;

public class CleanItemAdapter extends RecyclerView.Adapter<CleanItemAdapter.CleanItemViewHolder> {

    public final Context context;
    /**
     * The adapter's own list; setItems replaces its contents with a copy, so later changes to the
     * caller's list show only after the next setItems call.
     */
    public final List<GarbageItem> items = new ArrayList<>();
    public LayoutInflater inflater = null;
    public ItemClickListener itemListener = null;

    public CleanItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CleanItemViewHolder holder, int position) {
        // Skips binding for a position past the end of the list, leaving the holder's old content
        // in place.
        if (position >= items.size()) {
            return;
        }
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public CleanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CleanItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.panshi_qx_item_clean_expand_item_view, parent, false));
    }

    public void setItems(List<GarbageItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CleanItemViewHolder extends RecyclerView.ViewHolder {

        public final CleanItemBinding binding;

        public CleanItemViewHolder(CleanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is read at tap time, so one set after the holder is created still
            // receives taps. getAdapterPosition gives -1 while the holder has no position, and
            // that value matches no item in CleanDisplayFragment.onItemMoved.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(CleanItemViewHolder.this, getAdapterPosition());
                    }
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bind(GarbageItem item) {
            // Clears icon, name and description first because holders are reused; an item whose
            // type sets no name, or that has no description, shows them empty rather than a
            // previous item's values.
            binding.icon.setImageDrawable(null);
            binding.nameText.setText(null);
            binding.descText.setText(null);
            // Only positive resource ids are applied; a drawable from getIcon, set further down,
            // takes precedence over this one.
            if (item.getIconRes() > 0) {
                binding.icon.setImageResource(item.getIconRes());
            }

            Resources res = itemView.getResources();
            if(item.getType() != null) {
                switch (item.getType()) {
                    case SYSTEM_GARBAGE:
                        binding.nameText.setText(res.getString(R.string.system_garbage));
                        break;
                    case OTHER_ADVERTISING_RUBBISH:
                        binding.nameText.setText(res.getString(R.string.other_advertising_rubbish));
                        break;
                    case ADVERTISING_FOR:
                        // The name is the ext name followed by the advertising-for string; with no
                        // ext info the name stays empty.
                        if (item.getExtInfo() != null) {
                            binding.nameText.setText(item.getExtInfo().getExtName() + res.getString(R.string.advertising_for));
                        }
                        break;
                    case SYSTEM_CACHE:
                        binding.nameText.setText(res.getString(R.string.system_cache));
                        break;
                    case MEMORY_CACHE:
                        binding.nameText.setText(res.getString(R.string.memory_cache));
                        break;
                    case APK_NAME:
                        if (item.getExtInfo() != null) {
                            binding.nameText.setText(item.getExtInfo().getExtName());
                        }
                        break;
                    case APP_NAME:
                        // Shows the label of the application inside the archive
                        if (item.getExtInfo() != null && item.getExtInfo().getExtName() != null) {
                            // Here the ext name is used as an archive file path. The archive is
                            // parsed during every bind on the UI thread. If parsing fails, the
                            // result is null and the name stays empty.
                            PackageInfo pkgInfo = itemView.getContext().getPackageManager().getPackageArchiveInfo(item.getExtInfo().getExtName(), PackageManager.GET_ACTIVITIES);
                            if (pkgInfo != null) {
                                binding.nameText.setText(itemView.getContext().getPackageManager().getApplicationLabel(pkgInfo.applicationInfo).toString());
                            }
                        }
                        break;
                }
            }
            // An empty or null description leaves the cleared text.
            if (!TextUtils.isEmpty(item.getDescription())) {
                binding.descText.setText(item.getDescription());
            }

            if (item.getIcon() != null) {
                binding.icon.setImageDrawable(item.getIcon());
            }

            // The check image mirrors the item's selected flag, which the fragment toggles through
            // the view model before refreshing the list.
            if (item.isSelected()) {
                binding.checkIcon.setImageResource(R.drawable.panshi_ic_choose_chosen);
            } else {
                binding.checkIcon.setImageResource(R.drawable.panshi_ico_default);
            }
        }
    }
}
