/*
 * Binds one duplicate group as a summary row, showing a thumbnail picked from the group's integer
 * type, a selection icon, the formatted total size, the file count and a description. Taps reach
 * the ItemActionListener by two separate paths. The selection icon calls onSelect, and the whole
 * row calls onItemClick after a fast-click check. Both paths skip the call when the listener is
 * null. The holder exposes its binding through a static getter as well as through the public
 * field.
 */
package app.adapter;

import app.databinding.DuplicateFileBinding;

import app.dialog.ItemActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.torsavio.library.common.utils.ClickUtils;

import java.io.File;
import java.util.Locale;

import app.misc.DuplicateGroup;

public class DuplicateFileBinder extends ItemViewBinder<DuplicateGroup, DuplicateFileBinder.DuplicateFileViewHolder> {

    public final ItemActionListener<DuplicateGroup> clickListener;

    public DuplicateFileBinder(ItemActionListener<DuplicateGroup> clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull DuplicateFileViewHolder holder, DuplicateGroup item) {
        final DuplicateFileBinding binding = DuplicateFileViewHolder.getBinding(holder);
        int pos = holder.getAdapterPosition();
        // Types 1 and 2 load the group's path as the image source. Type 8 gets the music icon,
        // type 16 the repeat-file icon, and any other value the document icon.
        if (item.getType() == 2 || item.getType() == 1) {
            Glide.with(holder.itemView.getContext())
                    .load(new File(item.getPath()))
                    .into(binding.thumbnail);
        } else if (item.getType() == 8) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_clean_music)
                    .into(binding.thumbnail);
        } else if (item.getType() == 16) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_repeat_file)
                    .into(binding.thumbnail);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_clean_document)
                    .into(binding.thumbnail);
        }

        // The icon is set in both branches because a recycled holder keeps the last row's image.
        if (item.isSelected()) {
            binding.selectIcon.setImageResource(R.drawable.panshi_ico_chosen);
        } else {
            binding.selectIcon.setImageResource(R.drawable.panshi_ico_default);
        }
        // The formatSize extension turns the long size into a readable size string.
        binding.sizeText.setText(com.simplemobiletools.commons.extensions.LongKt.formatSize(item.getSize()));
        // The fixed locale keeps the digit formatting independent of the device locale.
        binding.countText.setText(String.format(Locale.CHINA, "%d", item.getFiles().size()));
        binding.selectIcon.setOnClickListener(v -> onSelectClick(item, v));
        // The same file count is the format argument of the duplicate_file_count string, so this
        // label and countText show the same number.
        binding.countLabel.setText(holder.itemView.getResources().getString(R.string.duplicate_file_count, item.getFiles().size()));
        binding.pathText.setText(item.getDescription());
        // pos was read at the top of this bind, so the row listener passes that value and not the
        // position at tap time.
        holder.itemView.setOnClickListener(v -> onItemClick(item, pos, v));
    }

    private void onSelectClick(DuplicateGroup item, View v) {
        // A null listener makes the selection tap a no-op.
        if (clickListener != null) {
            clickListener.onSelect(item);
        }
    }


    private void onItemClick(DuplicateGroup item, int position, View v) {
        // When ClickUtils reports a fast click on this view, the tap is dropped before it reaches
        // the listener.
        if (ClickUtils.Companion.getInstance().isFastClick(v)) {
            return;
        }
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    @NonNull
    @Override
    public DuplicateFileViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new DuplicateFileViewHolder(inflater.inflate(R.layout.panshi_qx_item_duplicate_file_layout, parent, false));
    }

    public static class DuplicateFileViewHolder extends RecyclerView.ViewHolder {
        public final DuplicateFileBinding binding;

        public DuplicateFileViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Static accessor that returns the same binding as the public field.
         */
        public static DuplicateFileBinding getBinding(DuplicateFileViewHolder holder) {
            return holder.binding;
        }
    }
}
