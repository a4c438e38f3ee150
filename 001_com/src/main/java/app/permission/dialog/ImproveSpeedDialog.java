/*
 * Shows a panel with a close icon, a grant button and a description in which one phrase is
 * colored. onCreateView inflates the layout, sets the highlighted description and wires the close
 * icon to dismiss. The two setters replace handlers on the inflated views, so they need
 * onCreateView to have run first.
 */
package app.permission.dialog;

import app.databinding.ButtonPanelBaseBinding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

import app.dialog2.DialogController;

public class ImproveSpeedDialog extends DialogController {

    public ButtonPanelBaseBinding binding;

    public ImproveSpeedDialog(Context context) {
        super(context);
        getBaseBinding().contentContainer.setBackground(null);
    }

    public void setCloseIconListener(View.OnClickListener listener) {
        binding.closeIcon.setOnClickListener(listener);
    }

    public void setGrantListener(View.OnClickListener listener) {
        binding.grantButton.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_improve_speed, parent, false);
        SpannableString ss = buildHighlightedDesc(parent.getContext());
        binding.descText.setText(ss);
        // Default close behavior. setCloseIconListener replaces it, because a view keeps only one
        // click listener.
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImproveSpeedDialog.this.dismiss();
            }
        });
        return binding.getRoot();
    }

    public final SpannableString buildHighlightedDesc(Context context) {
        String desc = context.getResources().getString(R.string.improve_speed_desc);
        String perm = context.getResources().getString(R.string.span_float_perm);

        // Relies on the permission phrase appearing inside the description. For example, a desc of
        // "Enable floating window now" with a perm of "floating window" gives start 7 and end 22.
        int start = desc.indexOf(perm);
        int end = start + perm.length();

        SpannableString ss = new SpannableString(desc);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_FF0083E6)
        );

        // The span is exclusive at both ends, so text later inserted at either edge does not take
        // the color.
        ss.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
