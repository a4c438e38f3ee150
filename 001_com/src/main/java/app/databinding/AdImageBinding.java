/*
 * Holds typed references to a cover image, an icon and a title view of one inflated layout, so a
 * concrete subclass can find these views and pass them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.module_base.widget.TTRoundRectImageView;

/**
 * 广告图片的 DataBinding
 */
public abstract class AdImageBinding extends ViewDataBinding {
    // 封面图片
    @NonNull
    public final TTRoundRectImageView coverImage;
    // 图标图片
    @NonNull
    public final ImageView iconImage;
    // 标题文本
    @NonNull
    public final TextView titleText;

    public AdImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TTRoundRectImageView coverImage, ImageView iconImage, TextView titleText) {
        // The first three arguments go to ViewDataBinding unchanged; the view fields are final, so
        // this constructor is the only place they are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
