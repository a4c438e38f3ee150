/*
 * Wraps a TT native ad so it can be shown from an activity as an interstitial in a custom dialog.
 * The constructor hands the ad to AdBase and at once fills the ad-detail fields (privacy,
 * permission and function URLs, ext, image URL, app info) through applyReflection. show builds an
 * InterstitialDialog. Its constructor inflates the layout, binds the logo, icon, texts, action
 * label, dislike handling and SDK interaction listeners, and then starts loading the main image.
 * The dialog appears only when that image arrives, and show, click and close events are forwarded
 * to listener.
 */
package ads.tt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tornenex.server.ctsbrush.R;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONObject;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;

public class TtInterstitialAd extends AdBase implements ActivityAds {

    /**
     * SDK ad object, set once in the constructor; it is the source of both the reflected details
     * and everything the dialog displays.
     */
    public final TTNativeAd nativeAd;

    public TtInterstitialAd(MideVexManager manager, UUID adsID, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, long ttl, TTNativeAd nativeAd, MideVexProto$TTAdsReflection ttAdsReflection) {
        // The ad type is always EXT_INTERSTITIAL_EXPRESS, whatever the page or placement.
        super(manager, adsID, adsPage, adsPlacement, ttl, MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS);
        this.nativeAd = nativeAd;

        // Runs inside the constructor, so the detail fields are filled before any caller can reach
        // show; a null reflection config still goes on to the fallback path.
        applyReflection(ttAdsReflection);
    }

    /**
     * Reads the ad's details through the configured reflection info, or falls back to
     * reading the SDK object's internal fields.
     */
    public final void applyReflection(MideVexProto$TTAdsReflection ttAdsReflection) {
        // A missing reflection config passes null infos on to readFields rather than skipping it.
        MideVexProto$TTAdsReflectionInfo[] infos = ttAdsReflection != null ? ttAdsReflection.infos8 : null;
        Map<String, Object> map = ReflectionFieldReader.readFields(nativeAd, infos);
        // A non-empty map from the configured path wins outright; the hard-coded field path below
        // runs only when readFields gives null or an empty map.
        if (map != null && map.size() > 0) {
            applyFields(map);
            return;
        }
        // node is the object reached through fields g then a, and each detail below is read from a
        // child of it.
        AdFieldReader.FieldCursor node = AdFieldReader.reflect(nativeAd)
                .child("g").child("a");
        privacyUrl = node.child("m").asString();
        permissionUrl = node.child("n").asString();
        functionDescUrl = node.child("o").asString();
        ext = node.child("e").asString();

        // Only the first element of list i is used, and its field a becomes imageUrl; a missing or
        // empty list leaves imageUrl unchanged.
        ArrayList<?> list = node.child("i").cast(ArrayList.class);
        if (list != null && list.size() > 0) {
            imageUrl = AdFieldReader.reflect(list.get(0)).child("a").asString();
        }

        // Field aK is parsed as JSON, and optString yields an empty string for absent keys; any
        // failure, including a missing or malformed string, is swallowed and leaves the four app
        // fields as they were.
        try {
            JSONObject jsonObject = new JSONObject(node.child("aK").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignore) {

        }
    }

    /**
     * Intentionally empty: this ad needs nothing from the load result.
     */
    @Override
    public void bindExtensions(@Nullable AdLoadResult<? extends MideVex> result) {

    }

    /**
     * If the ad has no images, or the image fails to load, the dialog is built and wired but never
     * shown, so no onShow is reported.
     */
    @Override
    public void show(@NonNull Activity activity) {
        // The dialog shows itself once the main image has loaded.
        new InterstitialDialog(activity, nativeAd);
    }

    @Override
    public Context getContext() {
        // Delegates unchanged to AdBase.
        return super.getContext();
    }

    /**
     * Builds and owns one dialog per show call; its callbacks report through the outer ad's
     * listener.
     */
    public class InterstitialDialog {
        public final Activity activity;
        public final Dialog dialog;
        public final TextView dislikeText;
        public final ImageView adImage;
        public final ImageView adLogo;
        public final ViewGroup adRoot;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView downloadView;
        public final ImageView closeIcon;
        public final LinearLayout contentLayout;
        public final com.bumptech.glide.RequestManager glide;

        /**
         * Becomes true on the first onDownloadActive and false again on onIdle; it only makes the
         * "downloading" log line print once per active run.
         */
        public boolean downloading = false;

        public InterstitialDialog(Activity activity, TTNativeAd nativeAdData) {
            this.activity = activity;
            // The style and layout come from app resources; every findViewById below depends on
            // ids in that layout.
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // Outside touches and back presses cannot dismiss the dialog. The close icon or a
            // dislike selection dismisses it and reports onClose.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            adLogo = dialog.findViewById(R.id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R.id.native_insert_ad_root);
            iconView = dialog.findViewById(R.id.tt_bu_icon);
            titleView = dialog.findViewById(R.id.tt_bu_title);
            descView = dialog.findViewById(R.id.tt_bu_desc);
            downloadView = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);
            glide = com.bumptech.glide.Glide.with(activity);

            Window window = dialog.getWindow();
            // The window spans the full width and sizes its height to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The main image keeps a 1.78:1 box; for example a 1080 px wide screen gives a height
            // of (int)(1080 / 1.78f) = 606 px.
            if (metrics != null && metrics.widthPixels > 0) {
                ViewGroup.LayoutParams lp = adImage.getLayoutParams();
                lp.width = metrics.widthPixels;
                lp.height = (int) (lp.width / 1.78f);
                adImage.setLayoutParams(lp);
            }
            closeIcon = dialog.findViewById(R.id.native_insert_close_icon_img);
            // The logo bitmap is compressed to PNG bytes so Glide can load it from a byte array;
            // any exception, such as a null logo, is ignored and the logo view stays empty.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                nativeAdData.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, baos);
                glide.load(baos.toByteArray()).into(adLogo);
            } catch (Exception e) {
            } finally {
                // Closing runs in finally so the stream is released on both success and failure.
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // All views are filled before registerInteraction hands them to the SDK, and showing
            // is left to loadImage's async callback.
            bindCloseClick();
            loadIcon(iconView, nativeAdData);
            setTextOrHide(titleView, nativeAdData.getTitle());
            setTextOrHide(descView, nativeAdData.getDescription());
            setActionText(downloadView, nativeAdData);
            loadImage(nativeAdData);
            setupDislike(nativeAdData);
            registerInteraction(nativeAdData);
        }

        /**
         * Close always pairs dismissal with onClose, the same pair the dislike selection uses.
         */
        private void onCloseClick(View v) {
            dialog.dismiss();
            listener.onClose();
        }

        public final void loadImage(TTNativeAd nativeResponse) {
            // No image list means the dialog is never shown; see showDialog.
            if (nativeResponse.getImageList() == null || nativeResponse.getImageList().isEmpty()) {
                return;
            }
            String imgUrl = nativeResponse.getImageList().get(0).getImageUrl();
            // Glide delivers onResourceReady on the main thread, which showDialog requires; no
            // failure callback is overridden, so a failed load leaves the dialog hidden.
            glide.load(imgUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (adImage != null) {
                        adImage.setImageDrawable(resource);
                        showDialog();
                    }
                }
            });
        }

        public final void registerInteraction(TTNativeAd nativeResponse) {
            // The same seven views are passed for every view-list argument, with dislikeText given
            // as the dislike view.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adImage);
            clickableViews.add(adLogo);
            clickableViews.add(iconView);
            clickableViews.add(titleView);
            clickableViews.add(descView);
            clickableViews.add(downloadView);
            clickableViews.add(contentLayout);
            nativeResponse.registerViewForInteraction(adRoot, clickableViews, clickableViews, clickableViews, dislikeText, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdClicked: " + ad.getTitle());
                    }
                    // Both click callbacks report the same onClick to the listener.
                    listener.onClick();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdCreativeClick: " + ad.getTitle());
                    }
                    listener.onClick();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // onShow is reported when the SDK calls onAdShow, not when dialog.show runs.
                    listener.onShow();
                }
            });
            // Download events are only logged and toggle downloading; none reach the listener.
            nativeResponse.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloading = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadActive ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    if (!downloading) {
                        downloading = true;
                        Log.d("MideVex", "下载中，点击下载区域暂停");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadPaused ===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadFailed ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("MideVex", "下载完成，点击下载区域重新下载");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("MideVex", "onInstalled ==,fileName=" + fileName + ",appName=" + appName);
                }
            });
        }

        public final void setupDislike(TTNativeAd nativeResponse) {
            // The dislike dialog is tied to the activity and may be null, in which case tapping
            // dislikeText does nothing.
            TTAdDislike ttAdDislike = nativeResponse.getDislikeDialog(activity);
            if (ttAdDislike != null) {
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d("MideVex", "ttAdDislike onSelected position:" + position + " " + value + " enforce:" + enforce);
                        // enforce is only logged; the interstitial is dismissed and closed in
                        // either case.
                        if (enforce) {
                            Log.d("MideVex", "NativeInteractionActivity 原生插屏 sdk 强制移除View ");
                        }
                        dialog.dismiss();
                        listener.onClose();
                    }

                    // Cancelling the dislike dialog leaves the interstitial open.
                    @Override
                    public void onCancel() {
                        Log.d("MideVex", "ttAdDislike onCancel");
                    }

                    @Override
                    public void onShow() {
                        Log.d("MideVex", "ttAdDislike onShow");
                    }
                });
            }
            // The click handler is attached only when the layout has a dislike view.
            if (dislikeText == null) {
                return;
            }
            dislikeText.setOnClickListener(v -> {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            });
        }

        public final void setActionText(TextView textView, TTNativeAd nativeResponse) {
            // Download and dial types get their own labels; any other interaction type falls back
            // to the detail label.
            int interactionType = nativeResponse.getInteractionType();
            if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                textView.setText(R.string.tt_video_download_apk);
            } else if (interactionType == TTAdConstant.INTERACTION_TYPE_DIAL) {
                textView.setText(R.string.tt_video_dial_phone);
            } else {
                textView.setText(R.string.tt_video_mobile_go_detail);
            }
        }

        public final void loadIcon(ImageView iconView, TTNativeAd nativeResponse) {
            TTImage icon = nativeResponse.getIcon();
            // A null icon or an empty URL hides the icon view instead of leaving a blank slot.
            if (icon == null || TextUtils.isEmpty(icon.getImageUrl())) {
                iconView.setVisibility(View.GONE);
                return;
            }
            iconView.setVisibility(View.VISIBLE);
            glide.load(icon.getImageUrl()).into(iconView);
        }

        public final void setTextOrHide(TextView textView, String text) {
            // A null view is ignored; empty or null text hides the view rather than showing an
            // empty label.
            if (textView == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        public void showDialog() {
            // A finishing activity cannot host a new dialog window, so the show is skipped
            // silently.
            if (activity.isFinishing()) {
                return;
            }
            // Calling from any thread other than main throws rather than touching the window.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
            dialog.show();
        }

        public final void bindCloseClick() {
            // The close icon is the only user control that dismisses the dialog besides a dislike
            // selection, since the constructor disables outside-touch and back-press cancelling.
            closeIcon.setOnClickListener(this::onCloseClick);
        }
    }

}
