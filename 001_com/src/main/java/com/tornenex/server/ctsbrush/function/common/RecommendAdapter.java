/*
 * Feeds a RecyclerView from its own list of RecommendItem rows and inflates one data-bound row
 * layout per holder. It passes the click listener to each holder at bind time, so a tap reports
 * that row's CompleteOutRecommendType.
 */
package com.tornenex.server.ctsbrush.function.common;

import databinding.RecommendItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornenex.server.ctsbrush.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder>{


    public final ArrayList<RecommendItem> items = new ArrayList<>();

    public final LayoutInflater inflater;

    public RecommendAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecommendItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.panshi_qx_item_complete_single_layout, parent,false);
        return new RecommendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        // A position past the end of the list leaves that holder unbound.
        if(position >= items.size()) return ;
        holder.bind(items.get(position));
        // The listener is handed over on every bind, so a listener set later reaches only rows
        // bound after that; set it before setItems.
        holder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<RecommendItem> items1) {
        // The given elements are copied into the adapter's own list, so later changes to the
        // caller's list are not shown. A null argument throws after the list has already been
        // cleared.
        items.clear();
        items.addAll(items1);
        notifyDataSetChanged();
    }

    public RecommendClickListener listener;

    public void setOnItemClickListener(RecommendClickListener listener) {
        this.listener = listener;
    }

    public interface RecommendClickListener {
        void onItemClick(CompleteOutRecommendType type);


    }

}
