/*
 * Binds one CleanItem summary row in a multitype list. The media type string chooses both the
 * title and the screen a tap opens. The item's first and second type codes choose how each preview
 * is filled: a second type of -1 hides the second preview. Codes 1 and 2 load the file at the path
 * through Glide, 8 gets the music icon, and any other code gets the document icon.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.tornenex.server.ctsbrush.R;
import com.tornenex.server.ctsbrush.function.filemanager.PanshiFileManagerActivity;
import com.tornenex.server.ctsbrush.function.filemanager.PanshiFileManagerDuplicateFileActivity;

import java.io.File;

import app.model.CleanItem;

/**
 * One row of the storage summary: the type's name and total size with up to two previews. A tap
 * opens that type's file list.
 */
public class CleanAdapter extends ItemViewBinder<CleanItem, CleanAdapter.CleanViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull CleanViewHolder holder, CleanItem item) {
        // titleOf falls back to the duplicate-file title for any unlisted media type, including
        // the duplicate type itself.
        holder.title.setText(titleOf(item.mediaType));
        holder.size.setText(com.simplemobiletools.commons.extensions.LongKt.formatSize(item.totalSize));
        showPreview(holder.first, item.firstType, item.firstPath);
        // Visibility is set on every bind, so a recycled holder that hid its second image shows it
        // again for an item that has one.
        holder.second.setVisibility(item.secondType == -1 ? View.GONE : View.VISIBLE);
        if (item.secondType != -1) {
            showPreview(holder.second, item.secondType, item.secondPath);
        }
        holder.itemView.setOnClickListener(v -> {
            // The duplicate type opens its own screen. Every other type opens the general file
            // list with its media type passed through.
            if ("media_type_duplicate_file".equals(item.mediaType)) {
                PanshiFileManagerDuplicateFileActivity.start(v.getContext(), "phone_light");
            } else {
                PanshiFileManagerActivity.startWithoutId(v.getContext(), item.mediaType, "phone_light");
            }
        });
    }

    /** Pictures and videos show the file itself, audio and the rest a type icon. */
    private static void showPreview(ImageView view, int type, String path) {
        // Codes 1 and 2 are loaded from the path as a file, so the path must be non-null here; new
        // File(null) throws NullPointerException.
        if (type == 1 || type == 2) {
            Glide.with(view.getContext()).load(new File(path)).into(view);
        } else {
            // For example, type 8 shows the music icon, while 3 or -1 show the document icon.
            view.setImageResource(type == 8 ? R.drawable.panshi_ic_clean_music : R.drawable.panshi_ic_clean_document);
        }
    }

    /**
     * Returns a string resource id. A switch on a null mediaType throws NullPointerException.
     */
    private static int titleOf(String mediaType) {
        switch (mediaType) {
            case "media_type_image":
                return R.string.images;
            case "media_type_video":
                return R.string.video_file;
            case "media_type_audio":
                return R.string.file_audio;
            case "media_type_doc":
                return R.string.file_document;
            case "media_type_bigfile":
                return R.string.file_big;
            default:
                return R.string.duplicate_file;
        }
    }

    @NonNull
    @Override
    public CleanViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new CleanViewHolder(inflater.inflate(R.layout.panshi_qx_item_fm_clean_layout, parent, false));
    }

    /**
     * Looks up the four views once per inflated row, so binding does no lookups.
     */
    public static class CleanViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView size;
        public final ImageView first;
        public final ImageView second;

        public CleanViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
            first = itemView.findViewById(R.id.iv_icon);
            second = itemView.findViewById(R.id.iv_select);
        }
    }
}
