/*
 * Shows a non-cancelable prompt whose text comes from a format resource filled with the app name,
 * and that name is colored. onCreateView inflates the layout and sets the highlighted text. No
 * close action is wired by default, so callers attach handlers through the two setters after
 * inflation.
 */
package app.permission.dialog;

import app.databinding.PermissionDialogBaseBinding;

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

public class OpenPermissionDialog extends DialogController {

    public PermissionDialogBaseBinding binding;

    public OpenPermissionDialog(Context context) {
        super(context);
        getBaseBinding().contentContainer.setBackground(null);
    }

    public void setCloseIconListener(View.OnClickListener listener) {
        binding.closeImage.setOnClickListener(listener);
    }

    public void setGrantListener(View.OnClickListener listener) {
        binding.actionGrant.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        // Replaces any earlier binding. The setters act on whichever binding was inflated most
        // recently.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.panshi_qx_dialog_open_perm, parent, false);
        SpannableString ss = buildHighlightedTitle(parent.getContext());
        binding.textDesc.setText(ss);
        return binding.getRoot();
    }

    public final SpannableString buildHighlightedTitle(Context context) {
        String appName = context.getResources().getString(R.string.app_name);
        // The app name is substituted into the format string, so indexOf can find it in the
        // result. Only its first occurrence is colored.
        String desc = context.getResources().getString(R.string.find_app_and_open, appName);

        // 计算应用名在字符串中的位置
        int start = desc.indexOf(appName);
        int end = start + appName.length();

        SpannableString ss = new SpannableString(desc);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                context.getResources().getColor(R.color.color_FF0083E6)
        );

        ss.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Override
    public boolean isCancelable() {
        // Reports the dialog as not cancelable. Leaving it then depends on the handlers the caller
        // sets on closeImage and actionGrant.
        return false;
    }
}
