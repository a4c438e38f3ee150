/*
 * Binds video-clean list items for a multitype RecyclerView adapter. onCreateViewHolder inflates
 * the item layout through data binding, and onBindViewHolder loads each item's file into an image
 * with Glide and sets a selection icon. Taps go to the supplied ItemToggleListener, and the icon
 * is then redrawn from the item's selected flag.
 */
package function.videoclean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;
import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;

import java.io.File;

import app.callback2.ItemToggleListener;
import app.databinding.ImageTwinBaseBinding;
import app.video.CleanItem;

public class VideoCleanAdapter extends ItemViewBinder<CleanItem, BindingViewHolder<ImageTwinBaseBinding>> {
    public final Context context;
    public final ItemToggleListener<CleanItem> callback;

    public VideoCleanAdapter(Context context, ItemToggleListener<CleanItem> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override // com.drakeet.multitype.ItemViewBinder
    public void onBindViewHolder(@NonNull final BindingViewHolder<ImageTwinBaseBinding> holder, final CleanItem item) {
        updateSelectionIcon(holder.binding.imageFirst, item.isSelected());
        Glide.with(holder.binding.imageSecond).load(new File(item.getPath())).into(holder.binding.imageSecond);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                VideoCleanAdapter.this.callback.selectItem(item);
                // isSelected is read again after the callback, so the icon shows whatever state
                // the item reports once the listener has handled the tap.
                VideoCleanAdapter.this.updateSelectionIcon(holder.binding.imageFirst, item.isSelected());
            }
        });
    }

    @Override // com.drakeet.multitype.ItemViewBinder
    @NonNull
    public BindingViewHolder<ImageTwinBaseBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the inflater
        // comes from the stored context, not from the one passed in.
        ImageTwinBaseBinding inflate = (ImageTwinBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.panshi_qx_video_clean_item_layout, parent, false);
        return new BindingViewHolder<>(inflate.getRoot(), inflate);
    }

    public final void updateSelectionIcon(ImageView first, boolean status) {
        if (status) {
            first.setImageResource(R.drawable.panshi_ico_chosen);
        } else {
            first.setImageResource(R.drawable.panshi_ico_default);
        }
    }
}
