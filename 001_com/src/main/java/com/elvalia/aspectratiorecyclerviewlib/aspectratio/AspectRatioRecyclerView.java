/*
 * Each row's AspectRatioItem holds its own selected flag. select sets the flags so exactly one row
 * is selected, then rebinds every row so that row's colours and background follow. Rows are
 * inflated from aspect_ratio_item and bound at once through AspectRatioItemBindingImpl.
 */
package com.elvalia.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.croppylib.R;

import java.util.Arrays;
import java.util.List;

import evsania.AspectRatioItemBindingImpl;

/**
 * A horizontal list of aspect ratios, each row bound by AspectRatioItemBindingImpl. A tap selects
 * the row and tells the listener; the first row, the free crop, starts selected.
 */
public class AspectRatioRecyclerView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(AspectRatioItem aspectRatio);
    }

    /**
     * A fixed list in display order. The free entry passes 0 for both sides, which getRatio turns
     * into 0 instead of dividing by zero. The list is built for each view, so views do not share
     * selection state.
     */
    private final List<AspectRatioItem> items = Arrays.asList(
            new AspectRatioItem(R.string.crop_ratio_free, 0f, 0f),
            new AspectRatioItem(R.string.crop_ratio_1_1, 1f, 1f),
            new AspectRatioItem(R.string.crop_ratio_4_3, 4f, 3f),
            new AspectRatioItem(R.string.crop_ratio_3_4, 3f, 4f),
            new AspectRatioItem(R.string.crop_ratio_16_9, 16f, 9f),
            new AspectRatioItem(R.string.crop_ratio_9_16, 9f, 16f));
    @Nullable
    private OnItemSelectedListener listener;

    public AspectRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The first row is selected before the adapter is set, so the first bind already shows the
        // free crop as selected. The listener is not called for this default.
        items.get(0).selected = true;
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(new AspectRatioItemBindingImpl(null,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.aspect_ratio_item, parent, false)));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.binding.setAspectRatio(items.get(position));
                // Binding at once means a recycled row shows the new item's values on its next
                // draw.
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        // Every row is rebound because both the old and the new selection change. The listener
        // hears the pick after the flags are set, even when the same row is tapped again.
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(items.get(position));
        }
    }

    private class Holder extends ViewHolder {
        final AspectRatioItemBindingImpl binding;

        Holder(AspectRatioItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after rows move. NO_POSITION is ignored.
                int position = getBindingAdapterPosition();
                if (position != NO_POSITION) {
                    select(position);
                }
            });
        }
    }
}
