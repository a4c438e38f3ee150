/*
 * Shows a mixed list of header, item and footer rows in a RecyclerView. setItems swaps the whole
 * list and forces a full refresh. getItemViewType maps each entry's class to a layout id, and
 * onCreateViewHolder turns that id back into the matching binding-backed holder. onBindViewHolder
 * casts both the data and the holder before binding. Entries that are null or of another class
 * fall back to the item layout.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlowSortListFooterBinding
import app.databinding.SortListHeaderBinding
import app.databinding.SortListItemBinding
import com.tornenex.server.ctsbrush.R
import flow.sort.FlowSortHeaderData
import flow.sort.FlowSortItemData
import flow.sort.FooterItem

class FlowSortAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setItems runs; until then the adapter reports zero rows.
     */
    private var items: List<Any?>? = null

    fun setItems(datas:List<Any?>){
        Log.e("FlowSortListAdapter", "datas:${datas.size}")
        // Keeps the caller's list object itself, so later changes to that list appear only after
        // another notify.
        this.items = datas
        // Rebinds every row with no diffing or item animations.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        // A null list and an empty one both give 0.
        return items?.count()?.takeUnless { it ==0 }?:0
    }

    /**
     * Layout resource ids double as view types, so the same id picks the binding in
     * onCreateViewHolder. A null entry maps to the item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.let {
            return@let when(it){
                is FlowSortHeaderData -> R.layout.panshi_ruyi_flow_sort_list_header
                is FooterItem -> R.layout.panshi_ruyi_flow_sort_list_footer
                else -> R.layout.panshi_ruyi_flow_sort_list_item
            }
        }?:R.layout.panshi_ruyi_flow_sort_list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry returns early, leaving the recycled holder showing whatever it last bound.
        items?.get(position)?:return
        when(getItemViewType(position)){
            R.layout.panshi_ruyi_flow_sort_list_header->{
                // Each branch returns without binding if the data or the holder is not the
                // expected class, which again leaves the old content.
                val headerData = items?.get(position) as? FlowSortHeaderData?:return
                val viewHolder = holder as? HeaderViewHolder?:return
                viewHolder.bind(headerData)
            }
            R.layout.panshi_ruyi_flow_sort_list_footer->{
                val footerData = items?.get(position) as? FooterItem?:return
                val viewHolder = holder as? FooterViewHolder?:return
                viewHolder.bind(footerData)
            }
            else->{
                val itemData = items?.get(position) as? FlowSortItemData?:return
                val viewHolder = holder as? ItemViewHolder?:return
                viewHolder.bind(itemData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 根據不同的 viewType，使用對應的佈局創建不同的 ViewHolder
        return when (viewType) {
            R.layout.panshi_ruyi_flow_sort_list_header -> {
                HeaderViewHolder(SortListHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            R.layout.panshi_ruyi_flow_sort_list_footer -> {
                FooterViewHolder(FlowSortListFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> {
                ItemViewHolder(SortListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
        }
    }

    class ItemViewHolder(val binding:SortListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FlowSortItemData){
            binding.item = model
            binding.executePendingBindings()
        }
    }
    class HeaderViewHolder(val binding:SortListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FlowSortHeaderData){
            binding.item = model
            binding.executePendingBindings()
        }
    }
    class FooterViewHolder(val binding:FlowSortListFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds nothing, so the footer shows its layout as inflated.
         */
        fun bind(data: FooterItem){
        }
    }
}
