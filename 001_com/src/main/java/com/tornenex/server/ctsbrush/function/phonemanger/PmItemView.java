/*
 * A single optimization row that shows a left icon, a title set from XML attributes, a description
 * text, and a right slot that switches between an icon and a progress spinner. The constructor
 * inflates the item layout and reads the pmv_icon and pmv_title attributes, and onFinishInflate
 * applies them. showProgress and showSuccess flip the right slot, while setChecked and taps on the
 * right icon set the binding's loading flag.
 */
package com.tornenex.server.ctsbrush.function.phonemanger;

import app.databinding.LoadingBaseBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tornenex.server.ctsbrush.R;

public class PmItemView extends FrameLayout {
    /**
     * Set from the pmv_title attribute in the constructor; it can be null when the attribute is
     * missing.
     */
    public String title;
    public final LoadingBaseBinding binding;
    public final Drawable icon;

    public PmItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void showSuccess() {
        this.binding.rightIcon.setImageResource(R.drawable.panshi_ic_success_white);
        // 0 is View.VISIBLE and 8 is View.GONE, so the success icon takes the spinner's place.
        this.binding.rightIcon.setVisibility(0);
        this.binding.progressIndicator.setVisibility(8);
    }

    private void onSwitchClick(View view) {
        // Each tap on the right icon flips the loading flag.
        this.binding.setLoading(!this.binding.getLoading());
    }

    public void setChecked(boolean z) {
        this.binding.setLoading(z);
    }

    public void setDesc(String str) {
        // The description goes into titleText, while the pmv_title attribute is shown in
        // subtitleText.
        this.binding.titleText.setText(str);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PmItemView.this.onSwitchClick(view);
            }
        });
        // Without a pmv_icon attribute the layout's own left image stays.
        if (this.icon != null) {
            this.binding.leftIcon.setImageDrawable(this.icon);
        }
        this.binding.subtitleText.setText(this.title);
    }

    public PmItemView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.title = "";
        // With attachToRoot set to true, the inflated layout becomes this frame's child.
        this.binding = (LoadingBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.panshi_phone_manager_item, this, true);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PmItemView);
        this.icon = typedArrayObtainStyledAttributes.getDrawable(R.styleable.PmItemView_pmv_icon);
        this.title = typedArrayObtainStyledAttributes.getString(R.styleable.PmItemView_pmv_title);
        // TypedArray must be recycled once both attributes are read.
        typedArrayObtainStyledAttributes.recycle();
    }

    public void showProgress(boolean z) {
        if (z) {
            this.binding.rightIcon.setVisibility(8);
            this.binding.progressIndicator.setVisibility(0);
        } else {
            this.binding.rightIcon.setVisibility(0);
            this.binding.progressIndicator.setVisibility(8);
        }
    }
}
