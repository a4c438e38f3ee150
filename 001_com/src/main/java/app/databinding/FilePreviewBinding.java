/*
 * Keeps the three images, the info panel and four texts of a preview layout as final fields set
 * once by a concrete subclass. Preview code fills the texts and images and toggles the panel
 * through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a preview page: the picture, the play button and the file info panel.
 */
public abstract class FilePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final LinearLayout layoutFileInfo;

    @NonNull
    public final TextView tvDateModified;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * Eight views arrive in a fixed order, with three ImageViews and four TextViews next to each
     * other. The subclass must pass them in this exact order, since swapped views of the same type
     * still compile.
     */
    protected FilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgIcon,
            ImageView imgPlay,
            ImageView imgPreview,
            LinearLayout layoutFileInfo,
            TextView tvDateModified,
            TextView tvPath,
            TextView tvSize,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.imgPlay = imgPlay;
        this.imgPreview = imgPreview;
        this.layoutFileInfo = layoutFileInfo;
        this.tvDateModified = tvDateModified;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
}
