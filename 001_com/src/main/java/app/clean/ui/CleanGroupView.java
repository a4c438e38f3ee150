/*
 * Draws one group header in the garbage list: an icon and label picked from the group's type,
 * views shown or hidden by the group's state, a check icon reflecting whether the group is
 * checked, and an arrow and background that show whether the group is expanded. The adapter calls
 * bindItem and setExpanded on each bind and routes taps on the check icon through
 * setCheckClickListener.
 */
package app.clean.ui;

import app.databinding.ProgressCardBinding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;
import com.torsavio.library.function.clean.garbage.GarbageGroup;

public class CleanGroupView extends FrameLayout {

    public final ProgressCardBinding2 binding;

    public CleanGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.panshi_qx_clean_item_layout, this, true);
    }

    /**
     * Expanded headers use the up arrow and the title background; collapsed ones use the down
     * arrow and the group background.
     */
    public void setExpanded(boolean expanded) {
        if(expanded) {
            binding.badgeIcon.setImageResource(R.drawable.panshi_qx_ic_more_up);
            binding.container.setBackgroundResource(R.drawable.panshi_bg_clean_list_display_title);
        } else {
            binding.badgeIcon.setImageResource(R.drawable.panshi_qx_ic_more_down);
            binding.container.setBackgroundResource(R.drawable.panshi_bg_clean_list_display_group);
        }
    }

    public void bindItem(GarbageGroup group) {
        // With a null type the switch is skipped, so the icon and label keep whatever the view
        // showed before; any type other than the four listed falls to the other-garbage icon and
        // label.
        if(group.getType() != null) {
            switch (group.getType()) {
                case CACHE_GARBAGE:
                    binding.icon.setImageResource(R.drawable.panshi_qx_ic_rubbishclean_cache_black);
                    binding.valueText.setText(getResources().getString(R.string.cache_garbage));
                    break;
                case INSTALL_PACKAGE:
                    binding.icon.setImageResource(R.drawable.panshi_qx_ic_rubbishclean_apk_black);
                    binding.valueText.setText(getResources().getString(R.string.install_package));
                    break;
                case UNLOAD_RESIDUE:
                    binding.icon.setImageResource(R.drawable.panshi_qx_ic_rubbishclean_uninstall_black);
                    binding.valueText.setText(getResources().getString(R.string.unload_residue));
                    break;
                case AD_GARBAGE:
                    binding.icon.setImageResource(R.drawable.panshi_qx_ic_rubbishclean_ad_black);
                    binding.valueText.setText(getResources().getString(R.string.ad_garbage));
                    break;
                default:
                    binding.icon.setImageResource(R.drawable.panshi_qx_ic_rubbishclean_other_black);
                    binding.valueText.setText(getResources().getString(R.string.other_garbage));
                    break;
            }
        }

        // The subtitle text is written only in state 1, the only state in which it is visible.
        if (group.getState() == 1) {
            binding.subtitleText.setText(getResources().getString(R.string.choose_size, group.getChosenSize()));
        }

        // Which views are shown depends on the group's state (0, 1 or 2)
        if (group.getState() == 0) {
            binding.progressBar.setVisibility(VISIBLE);
        } else {
            binding.progressBar.setVisibility(GONE);
        }
        // State 0 shows only the progress bar, state 1 the subtitle and check icon, state 2 only
        // the title text; any other value hides all four.
        if (group.getState() == 1) {
            binding.subtitleText.setVisibility(VISIBLE);
        } else {
            binding.subtitleText.setVisibility(GONE);
        }
        if (group.getState() == 1) {
            binding.checkIcon.setVisibility(VISIBLE);
        } else {
            binding.checkIcon.setVisibility(GONE);
        }
        if (group.getState() == 2) {
            binding.titleText.setVisibility(VISIBLE);
        } else {
            binding.titleText.setVisibility(GONE);
        }

        // The check image follows the checked flag even when the icon is hidden.
        if (group.isChecked()) {
            binding.checkIcon.setImageResource(R.drawable.panshi_ic_choose_chosen);
        } else {
            binding.checkIcon.setImageResource(R.drawable.panshi_ico_default);
        }
    }

    /**
     * Only the check icon takes this listener, so taps elsewhere on the header do not reach it.
     */
    public void setCheckClickListener(View.OnClickListener listener) {
        binding.checkIcon.setOnClickListener(listener);
    }
}
