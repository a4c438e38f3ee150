/*
 * Binds one file row of a duplicate group in a MultiType list, showing a thumbnail picked by the
 * file's kind, a selection icon, the path, a last-modified line and, on one row only, a hint about
 * keeping the file. The binder keeps no list state of its own. Each bind reads the FileModel's
 * selection flag and file info, and it may write a fresh timestamp back into that file info. Row
 * taps go to the ItemActionListener given at construction, together with the adapter position read
 * during the bind.
 */
package app.adapter;

import app.databinding.DuplicateContentBinding;

import app.dialog.ItemActionListener;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.torsavio.library.function.filemanager.extensions.FileDateFormatter;

import java.io.File;

import app.misc.FileModel;

public class DuplicateContentBinder extends ItemViewBinder<FileModel, DuplicateContentBinder.ContentViewHolder> {

    /**
     * Row taps reach this listener through onItemClick, which calls it directly, so it must be
     * non-null for clicks to work.
     */
    public ItemActionListener<FileModel> itemClickListener;

    public DuplicateContentBinder(ItemActionListener<FileModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, FileModel item) {

        final DuplicateContentBinding binding = holder.binding;
        // Images and videos load the file itself, so Glide draws a preview from it. Audio gets a
        // music icon, and every other kind gets the repeat-file icon.
        if (item.getFileInfo().isVideo() || item.getFileInfo().isImage()) {
            Glide.with(holder.itemView.getContext())
                    .load(new File(item.getFileInfo().getPath()))
                    .into(binding.thumbnail);
        } else if (item.getFileInfo().isAudio()) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_clean_music)
                    .into(binding.thumbnail);
        } else if (item.getFileInfo().isDoc()) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_repeat_file)
                    .into(binding.thumbnail);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.panshi_ic_repeat_file)
                    .into(binding.thumbnail);
        }

        // The icon is set in both branches because a recycled holder still shows the previous
        // row's image.
        if (item.isSelected()) {
            binding.selectIcon.setImageResource(R.drawable.panshi_ico_chosen);
        } else {
            binding.selectIcon.setImageResource(R.drawable.panshi_ico_default);
        }

        binding.pathText.setText(item.getFileInfo().getPath());

        // Fall back to the file system's timestamp when the stored one is missing or implausibly old
        if (item.getFileInfo().getModified() <= 315504000000L) {
            // File.lastModified returns 0 for a missing file. That value is still at or below the
            // cutoff, so such a file is re-read on every bind. Once a value above the cutoff is
            // stored, later binds skip this step.
            try {
                item.getFileInfo().setModified(new File(item.getFileInfo().getPath()).lastModified());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fileModified = FileDateFormatter.formatDate(item.getFileInfo().getModified());
        // The formatted date is appended to a fixed label prefix.
        binding.modifiedText.setText("上次修改时间:"+ fileModified);
        // The position is read at bind time and captured by the click lambda below, so the
        // listener gets the position this row had when it was last bound.
        int pos = holder.getAdapterPosition();
        // Only the row at adapter position 1 shows the hint. Its text is red when the item is
        // selected and green otherwise. Every other row hides the view so a recycled holder does
        // not carry the hint over.
        if (pos == 1) {
            binding.hintText.setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                binding.hintText.setText("建议您保留此文件");
                binding.hintText.setTextColor(0xFFFF0000);
            } else {
                binding.hintText.setText("推荐保留");
                binding.hintText.setTextColor(Color.parseColor("#FF1FD600"));
            }

        } else {
            binding.hintText.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so the lambda refers to the item now shown.
        holder.itemView.setOnClickListener(v -> onItemClick(item, pos, v));

    }

    private void onItemClick(FileModel item, int pos, View v) {
        itemClickListener.onItemClick(item, pos);
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return new ContentViewHolder(inflater.inflate(R.layout.panshi_qx_item_duplicate_content, parent, false));
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        public DuplicateContentBinding binding;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding generated for this layout, so the layout
            // must be a data-binding layout for the binding's fields to be usable.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
