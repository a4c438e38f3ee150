/*
 * RecyclerView view holder that keeps the data binding of its item layout, so binders can reach
 * the item's views without looking them up.
 */
package function.videoclean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTwinBaseBinding;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public ImageTwinBaseBinding binding;

    public BindingViewHolder(@NonNull View itemView, ImageTwinBaseBinding binding) {
        super(itemView);
        this.binding = binding;
    }
}
