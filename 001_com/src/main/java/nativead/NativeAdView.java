/*
 * Base view for native ads: bindAd adds the subclass layout from getAdLayoutView, then findViews
 * looks up the standard child ids inside it. The setters and loaders fill whichever of those views
 * exist and silently skip missing ones, so a layout may omit any of them. Images load through
 * Glide. A media view added to the media layout takes the place of the static image view.
 * getClickViews hands the same views back to the caller.
 */
package nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tornenex.server.ctsbrush.R;
import com.zenralix.midevex.view.NativeAdStyle;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;

/**
 * T is the type of the ad object passed to bindAd, which this base class does not use.
 */
public abstract class NativeAdView<T> extends RelativeLayout {
    public TextView appNameView;
    public AdData2 adData;
    public FrameLayout adTagLayout;
    public final Context context;
    public TextView descView;
    public ImageView iconView;
    public ImageView imgView;
    public FrameLayout mediaLayout;
    public NativeAdStyle style;

    // subclasses supply their ad layout; none by default
    public View getAdLayoutView() {
        return null;
    }

    public NativeAdView(Context context, AdData2 adData, NativeAdStyle nativeAdStyle) {
        super(context);
        this.context = context;
        this.adData = adData;
        this.style = nativeAdStyle;
    }

    /**
     * Does nothing when the layout has no ad tag container; otherwise it shows the container and
     * adds the view to fill it.
     */
    public void addToAdTag(View view) {
        FrameLayout frameLayout = this.adTagLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
            this.adTagLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void addToMediaLayout(View view, FrameLayout.LayoutParams layoutParams) {
        if (this.mediaLayout != null) {
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            this.mediaLayout.addView(view, layoutParams);
            ImageView imageView = this.imgView;
            // Removes the static image so the media view replaces it. The field still points to
            // the detached view, so a later setImg loads into a view that is no longer shown.
            if (imageView != null && imageView.getParent() instanceof ViewGroup) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
        }
    }

    /**
     * Order matters: findViewById only finds views already added, so findViews must follow
     * addAdLayout. Setters called before bindAd do nothing because the fields are still null.
     */
    public void bindAd(Context context, T t) {
        addAdLayout(context);
        findViews();
    }

    public void findViews() {
        this.mediaLayout = (FrameLayout) findViewById(R.id.midevex_native_medialayout);
        this.adTagLayout = (FrameLayout) findViewById(R.id.midevex_native_adtag);
        this.appNameView = (TextView) findViewById(R.id.midevex_native_appname);
        this.descView = (TextView) findViewById(R.id.midevex_native_desc);
        this.iconView = (ImageView) findViewById(R.id.midevex_native_icon);
        this.imgView = (ImageView) findViewById(R.id.midevex_native_img);
    }

    public void setAppName(String str) {
        TextView textView = this.appNameView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public void setDesc(String str) {
        TextView textView = this.descView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Icons get 4 dp rounded corners; setImg passes 0, which loads the image without rounding.
     */
    public void setIcon(String str) {
        loadImage(this.iconView, str, 4);
    }

    public void setImg(String str) {
        loadImage(this.imgView, str, 0);
    }

    // a positive value rounds the image corners by that many dp
    public void loadImage(ImageView imageView, String str, int i) {
        // A null or empty URL changes nothing, leaving the view's visibility as the layout set it.
        if (imageView != null && !TextUtils.isEmpty(str)) {
            imageView.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(str);
            if (i > 0) {
                requestBuilder.apply(new RequestOptions().transform(new RoundedCorners(AdFieldReader.dpToPx(this.context, i)))).into(imageView);
            } else {
                requestBuilder.into(imageView);
            }
        }
    }

    public void addMediaView(View view) {
        addToMediaLayout(view, null);
    }

    public void addAdLayout(Context context) {
        View adLayoutView = getAdLayoutView();
        if (adLayoutView != null) {
            addView(adLayoutView);
        }
    }

    /**
     * Only drops the ad data reference; the views and loaded images stay in place.
     */
    public void releaseAdData() {
        this.adData = null;
    }

    public List<View> getClickViews() {
        // Entries are null for ids the layout lacks, so callers must handle nulls; the order of
        // entries is fixed.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mediaLayout);
        arrayList.add(this.adTagLayout);
        arrayList.add(this.appNameView);
        arrayList.add(this.descView);
        arrayList.add(this.iconView);
        arrayList.add(this.imgView);
        return arrayList;
    }
}
