/*
 * Binds one image or video file as a list row, showing the file name, a Glide preview loaded from
 * the file, a selection icon paired with a divider, and an arrow whose visibility depends on the
 * media type. The mediaType string given at construction is the same for every row this binder
 * instance handles. Selection-icon taps go to onSelect and row taps go to onItemClick on the
 * shared ItemActionListener. Every row tap is also logged.
 */
package app.adapter;

import app.databinding.ItemStatusBindingBase;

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

import java.io.File;

import app.misc.FileModel;

import log.LogUtils;

public class ImageVideoBinder extends ItemViewBinder<FileModel, ImageVideoBinder.ImageVideoViewHolder> {

    public final ItemActionListener<FileModel> clickListener;
    /**
     * It is compared with equals against "media_type_video" and "media_type_image", so it must be
     * non-null. Any other value leaves the arrow's visibility as it was.
     */
    public String mediaType;

    public ImageVideoBinder(ItemActionListener<FileModel> clickListener, String mediaType) {
        this.clickListener = clickListener;
        this.mediaType = mediaType;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageVideoViewHolder holder, FileModel item) {
        final ItemStatusBindingBase binding = holder.binding;
        binding.titleText.setText(item.getFileInfo().getName());
        File file = new File(item.getFileInfo().getPath());
        int pos = holder.getAdapterPosition();
        // The file path is loaded directly, so the preview comes from the file on disk.
        Glide.with(holder.itemView.getContext())
                .load(file)
                .into(binding.badgeIcon);

        // Selection drives two views together: the chosen icon shows the divider, and the default
        // icon hides it.
        if (item.isSelected()) {
            binding.statusIcon.setImageResource(R.drawable.panshi_ico_chosen);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.statusIcon.setImageResource(R.drawable.panshi_ico_default);
            binding.divider.setVisibility(View.GONE);
        }

        if (mediaType.equals("media_type_video")) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
        } else if (mediaType.equals("media_type_image")) {
            binding.arrowIcon.setVisibility(View.GONE);
        }
        // statusIcon has its own click listener, so tapping it calls onSelect and does not trigger
        // the row's click.
        binding.statusIcon.setOnClickListener(v -> onSelectClick(item, v));
        holder.itemView.setOnClickListener(v -> onItemClick(item, pos, v));
    }

    private void onSelectClick(FileModel item, View v) {
        if (clickListener != null) {
            clickListener.onSelect(item);
        }
    }


    private void onItemClick(FileModel item, int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
        // The log line is written even when the listener is null, and it uses FileModel's string
        // form.
        LogUtils.log("onClick:" + item + " " + position);
    }

    @NonNull
    @Override
    public ImageVideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ImageVideoViewHolder(inflater.inflate(R.layout.panshi_qx_item_fm_image_video, parent, false));
    }

    public static class ImageVideoViewHolder extends RecyclerView.ViewHolder {

        public ItemStatusBindingBase binding;

        public ImageVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
