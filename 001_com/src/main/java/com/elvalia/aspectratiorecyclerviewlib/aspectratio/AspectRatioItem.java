package com.elvalia.aspectratiorecyclerviewlib.aspectratio;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elvalia.croppylib.R;

/**
 * One entry of the aspect-ratio list: its name, its width to height ratio (0 for a free crop) and
 * whether it is the selected entry, which sets the colours and background the item binds.
 */
public class AspectRatioItem {

    private final int nameRes;
    private final float widthRatio;
    private final float heightRatio;
    boolean selected;

    public AspectRatioItem(int nameRes, float widthRatio, float heightRatio) {
        this.nameRes = nameRes;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /** Width divided by height, or 0 when the crop is free. */
    public float getRatio() {
        return heightRatio == 0f ? 0f : widthRatio / heightRatio;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Title colour. */
    public int getTextColor() {
        return selected ? 0xFFFFFFFF : 0xFF9E9E9E;
    }

    /** Title. */
    public String getName(Context context) {
        return context.getString(nameRes);
    }

    /** Icon colour. */
    public int getImageColor() {
        return selected ? 0xFF90CAF9 : 0xFF9E9E9E;
    }

    /** Icon: a frame the binding adapter shapes to the ratio. */
    public Drawable getIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.crop_aspect_ratio_frame);
    }

    /** Item background. */
    public Drawable getBackground(Context context) {
        return ContextCompat.getDrawable(context, selected ? R.drawable.crop_aspect_ratio_selected : R.drawable.crop_aspect_ratio_normal);
    }
}
