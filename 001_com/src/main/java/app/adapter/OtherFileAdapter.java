/*
 * Binds one FileModel row for files that are not pictures or videos. Audio files get the music
 * icon and all others the document icon, followed by the name, the formatted size and a mark from
 * isSelected. The mark and the row have separate click handlers, so a tap on the mark calls only
 * onSelect and never onItemClick. The binder does not flip selection itself, so the mark updates
 * only on the next bind.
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
import app.misc.FileModel;

/**
 * Binds one audio, document or big-file row: type icon, name, size and selection mark. Taps on
 * the mark go to onSelect, taps on the row to onItemClick.
 */
public class OtherFileAdapter extends ItemViewBinder<FileModel, OtherFileAdapter.OtherFileViewHolder> {

    /**
     * Null is allowed; both kinds of tap then do nothing.
     */
    public final ItemActionListener<FileModel> clickListener;

    public OtherFileAdapter(ItemActionListener<FileModel> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OtherFileViewHolder holder, FileModel item) {
        // Any file that is not audio, a document or a big file alike, shows the document icon.
        holder.icon.setImageResource(item.getFileInfo().isAudio() ? R.drawable.panshi_ic_clean_music : R.drawable.panshi_ic_clean_document);
        holder.title.setText(item.getFileInfo().getName());
        holder.size.setText(com.simplemobiletools.commons.extensions.LongKt.formatSize(item.getFileInfo().getSize()));
        holder.choose.setImageResource(item.isSelected() ? R.drawable.panshi_ico_chosen : R.drawable.panshi_ico_default);
        // Read at bind time, so onItemClick receives the position from the row's last bind. That
        // may be NO_POSITION (-1) while updates are pending.
        int pos = holder.getAdapterPosition();
        holder.choose.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSelect(item);
        });
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(item, pos);
        });
    }

    @NonNull
    @Override
    public OtherFileViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row.
        return new OtherFileViewHolder(inflater.inflate(R.layout.panshi_qx_item_fm_other_file, parent, false));
    }

    public static class OtherFileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView choose;
        public final TextView title;
        public final TextView size;

        public OtherFileViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            choose = itemView.findViewById(R.id.iv_choose);
            title = itemView.findViewById(R.id.tv_title);
            size = itemView.findViewById(R.id.tv_size);
        }
    }
}
