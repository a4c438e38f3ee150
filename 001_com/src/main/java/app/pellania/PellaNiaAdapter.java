/*
 * Shows each CleanItemBean as a grid cell with its title, a formatted size or a not-found text, an
 * icon picked from its type code, and a chosen or default check mark. onCreateViewHolder inflates
 * the cell layout into an ItemHolder, and onBindViewHolder fills it and sets a click handler that
 * passes the item to the ItemToggleListener given at construction. The binder never flips the
 * checked flag itself; it only reads the item's state after the listener has run.
 */
package app.pellania;

import app.databinding.PellaNiaItemBinding;

import app.callback2.ItemToggleListener;

import app.listeners.CleanItemBean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.drakeet.multitype.ItemViewBinder;
import com.torsavio.library.common.utils.SizeUtils;

/**
 * Binds one grid cell per CleanItemBean. Clicks go to the listener instead of changing the
 * item directly.
 */
public class PellaNiaAdapter extends ItemViewBinder<CleanItemBean, PellaNiaAdapter.ItemHolder<PellaNiaItemBinding>> {

    /**
     * Used both to build the LayoutInflater in onCreateViewHolder and to resolve the size and
     * not-found strings while binding.
     */
    public final Context context;
    /**
     * Receives every cell click; whatever it does to the item decides which check icon is drawn
     * next.
     */
    public final ItemToggleListener<CleanItemBean> itemListener;

    public PellaNiaAdapter(Context context, ItemToggleListener<CleanItemBean> itemListener) {
        this.context = context;
        this.itemListener = itemListener;
    }


    /**
     * Maps a type code to an icon, starting from the document icon so any code not listed keeps
     * it; for example 263 gives the picture icon and 300 gives the document icon.
     */
    public final int getDrawableForType(int type) {
        int res = R.drawable.panshi_ic_document;
        switch (type) {
            case 258:
                res = R.drawable.panshi_ic_wechatrubbish;
                break;
            case 263:
                res = R.drawable.panshi_ic_picture;
                break;
            case 259:
                res = R.drawable.panshi_ic_moments;
                break;
        }
        return res;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemHolder<PellaNiaItemBinding> holder, CleanItemBean item) {
        PellaNiaItemBinding binding = holder.binding;
        binding.tvItemName.setText(item.getTitle());
        // A size of zero or below shows the not-found text instead of a formatted size, so an
        // empty category never reads as a real amount.
        if (item.getSize() > 0) {
            String fileSize = SizeUtils.INSTANCE.formatSize(item.getSize(), false);
            binding.tvItemSize.setText(context.getResources().getString(R.string.choose_size, fileSize));
        } else {
           binding.tvItemSize.setText(context.getResources().getString(R.string.un_found));
        }
        // The icon depends only on the type code, so two items with the same type always share an
        // icon.
        binding.ivItemIcon.setImageResource(getDrawableForType(item.getType()));
        setCheckIcon(binding.ivItemCheck, item.isChecked());
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled cell always acts on the item it currently shows.
        binding.getRoot().setOnClickListener(view -> {
            itemListener.selectItem(item);
            // The icon is refreshed from item.isChecked() right after the toggle. This only
            // matches if the toggle updated the item synchronously.
            setCheckIcon(binding.ivItemCheck, item.isChecked());
        });
    }

    /**
     * Draws the chosen icon when the flag is true and the default icon otherwise; both the bind
     * and the click handler call it so they draw the same state.
     */
    public final void setCheckIcon(ImageView iv, boolean bLock) {
        if (bLock) {
            iv.setImageResource(R.drawable.panshi_ico_chosen);
        } else {
            iv.setImageResource(R.drawable.panshi_ico_default);
        }
    }

    @NonNull
    @Override
    public ItemHolder<PellaNiaItemBinding> onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the cell itself; the
        // stored context supplies the inflater.
        PellaNiaItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.panshi_qx_wx_clean_item_layout, viewGroup, false);
        return new ItemHolder<>(binding.getRoot(), binding);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the cell's views without looking
     * them up again.
     */
    public class ItemHolder<T extends PellaNiaItemBinding> extends RecyclerView.ViewHolder {
        public final PellaNiaItemBinding binding;

        public ItemHolder(@NonNull View itemView, PellaNiaItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
