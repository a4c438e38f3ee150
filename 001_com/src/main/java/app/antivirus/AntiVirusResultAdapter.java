/*
 * Binds each AntiVirusResultItem to the result row layout, copying its title into the text view
 * and its drawable resource id into the icon view.
 */
package app.antivirus;

import androidx.annotation.NonNull;

import com.tornenex.server.ctsbrush.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.library.function.antivirus.AntiVirusResultItem;

public class AntiVirusResultAdapter extends BaseQuickAdapter<AntiVirusResultItem, BaseViewHolder> {

    public AntiVirusResultAdapter() {
        super(R.layout.panshi_qx_item_anti_virus_result);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AntiVirusResultItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setImageResource(R.id.iv_icon, item.getIcon());
    }

}
