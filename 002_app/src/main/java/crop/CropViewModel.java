package crop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.ViewModel;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItem;
import com.elvalia.croppylib.R;

/**
 * State of the crop screen's title: the size of the selected rectangle and the chosen aspect
 * ratio. The binding reads both texts when its model is set.
 */
public class CropViewModel extends ViewModel {

    private final Rect cropRect = new Rect();
    private AspectRatioItem aspectRatio;

    public void setCropRect(Rect rect) {
        cropRect.set(rect);
    }

    public void setAspectRatio(AspectRatioItem aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The rectangle's size in pixels, e.g. "800 × 600", in bold. */
    public Spannable getPrimaryText(Context context) {
        SpannableString text = new SpannableString(
                context.getString(R.string.crop_size, cropRect.width(), cropRect.height()));
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The aspect ratio's name, "Free" until one is chosen. */
    public Spannable getSecondaryText(Context context) {
        return new SpannableString(aspectRatio == null
                ? context.getString(R.string.crop_ratio_free) : aspectRatio.getName(context));
    }
}
