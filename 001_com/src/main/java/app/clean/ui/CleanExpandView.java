/*
 * Holds one group's items as a four-column grid inside the expandable list and turns a tap on an
 * item into an onItemMoved call carrying the group index and the tapped position. bindChildren
 * must run before taps are reported, since it sets the listener and group index the click handler
 * reads.
 */
package app.clean.ui;

import app.databinding.RecyclerViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;
import com.torsavio.library.function.clean.garbage.GarbageItem;

import java.util.List;

public class CleanExpandView extends FrameLayout implements ItemClickListener {

    public final RecyclerViewBinding binding;
    public ItemPositionListener selectListener = null;
    public int groupIndex = 0;

    public CleanExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.panshi_qx_clean_expand_item_layout, this, true);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        if (selectListener != null) {
            selectListener.onItemMoved(groupIndex, position);
        }
    }

    /**
     * Makes a fresh item adapter and layout manager on every bind, because the expandable list
     * reuses this view for whichever group it shows next.
     */
    public void bindChildren(int groupIndex, List<GarbageItem> items, ItemPositionListener listener) {
        this.groupIndex = groupIndex;
        this.selectListener = listener;
        CleanItemAdapter adapter = new CleanItemAdapter(getContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        adapter.setItemListener(this);
    }
}
