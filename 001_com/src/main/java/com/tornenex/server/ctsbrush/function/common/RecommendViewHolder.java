/*
 * Binds one RecommendItem to a data-bound row and reports the item's type to the adapter's
 * listener when the row is tapped.
 */
package com.tornenex.server.ctsbrush.function.common;

import databinding.RecommendItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    public RecommendItem item = null;

    public final RecommendItemBinding binding;
    public RecommendAdapter.RecommendClickListener listener;

    public RecommendViewHolder(RecommendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // This click handler is registered once and reads item and listener at click time.
        // Rebinding therefore changes the reported type, and taps before bind or with no listener
        // do nothing.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item != null && listener != null)
                    listener.onItemClick(item.type);
            }
        });
    }

    public void bind(RecommendItem item) {
        this.item = item;

        binding.iconImage.setImageResource(item.iconRes);
        binding.titleText.setText(item.title);

    }


    public void setListener(RecommendAdapter.RecommendClickListener listener) {
        this.listener = listener;
    }

}
