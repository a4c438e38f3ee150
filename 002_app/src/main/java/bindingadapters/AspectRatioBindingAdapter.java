package bindingadapters;

import android.view.View;
import android.view.ViewGroup;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem;

/**
 * Shapes an aspect-ratio row's frame to its ratio: the frame keeps its height and takes the width
 * the ratio gives; a free crop shows a square.
 */
public final class AspectRatioBindingAdapter {

    private AspectRatioBindingAdapter() {
    }

    public static void bindAspectRatio(View container, AspectRatioItem aspectRatio) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (aspectRatio == null || params == null || params.height <= 0) {
            return;
        }
        float ratio = aspectRatio.getRatio();
        params.width = Math.round(params.height * (ratio > 0f ? ratio : 1f));
        container.setLayoutParams(params);
    }
}
