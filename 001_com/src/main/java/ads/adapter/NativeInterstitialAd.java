/*
 * Renders a TTNativeAd as an interstitial in a Dialog built from app layout resources. Ad metadata
 * for reporting is read through AdFieldReader when the adapter is constructed. Each show call
 * builds a new InteractionDialog, whose constructor looks up the views, sizes the main image and
 * fills in the logo, icon, texts and action label. It then starts the main image load, wires the
 * dislike dialog and registers the views with the SDK. The dialog appears only when that image
 * load completes, and show, click and close are forwarded to the inherited listener.
 */
package ads.adapter;

import ads.tt.AdBase;
import ads.tt.AdDownloadListener;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.tornenex.server.ctsbrush.R;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;

import org.json.JSONObject;

public class NativeInterstitialAd extends AdBase implements ActivityAds {
    public final TTNativeAd nativeAd;

    public NativeInterstitialAd(
            MideVexManager manager,
            UUID adUID,
            MideVexProto$AdsPage page,
            MideVexProto$AdsPlacement placement,
            long netTime,
            TTNativeAd nativeAd) {
        // The ad type is fixed to EXT_INTERSTITIAL_EXPRESS for every placement.
        super(manager, adUID, page, placement, netTime, MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS);
        this.nativeAd = nativeAd;
        loadAdInfo();
    }

    public final void loadAdInfo() {
        // Text and URLs are read from the object under "h", the icon from field "h" of the nested
        // "y" object.
        final AdFieldReader.FieldCursor cursor = AdFieldReader.of(nativeAd).field("h");
        description = cursor.field("n").asString();
        title = cursor.field("m").asString();
        imageUrl = cursor.field("o").asString();
        exposeUrl = cursor.field("e").asString();
        final AdFieldReader.FieldCursor imageCursor = cursor.field("y");
        iconUrl = imageCursor.field("h").asString();
        // A missing or malformed "ap" JSON string is swallowed, leaving the four app fields as
        // they were.
        try {
            final JSONObject object = new JSONObject(cursor.field("ap").asString());
            appName = object.optString("app_name");
            appVersion = object.optString("app_version");
            developerName = object.optString("developer_name");
            packageName = object.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    /**
     * Nothing is bound here; all SDK callbacks are wired inside InteractionDialog when show runs.
     */
    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * show keeps no reference to the instance; it is reached only through the dialog and the
     * listeners it registers.
     */
    public class InteractionDialog {

        public final Activity activity;
        public final ImageView logoImage;
        public final ImageView iconImage;
        public final TextView titleText, descText, downloadButton, dislikeText;
        public final LinearLayout contentLayout;
        public final RequestManager imageLoader;
        public final ImageView adImage, closeIcon;
        public final Dialog dialog;
        public final ViewGroup adRoot;

        /**
         * The view lookups must come before the bind and fill calls below, which all use those
         * fields.
         */
        public InteractionDialog(Activity activity, TTNativeAd ttNativeAd) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both the style and the layout come from app resources, so the view ids below must
            // exist in that layout.
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // Touch outside and back are both disabled. The close icon or a dislike selection
            // dismisses the dialog and reports onClose.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");
            dislikeText = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            logoImage = dialog.findViewById(R.id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R.id.native_insert_ad_root);
            iconImage = dialog.findViewById(R.id.tt_bu_icon);
            titleText = dialog.findViewById(R.id.tt_bu_title);
            descText = dialog.findViewById(R.id.tt_bu_desc);
            downloadButton = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);
            imageLoader = Glide.with(activity);
            // Full screen width, with height wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The main image takes the screen width and height width/1.78, e.g. 1080 px wide gives
            // (int)(1080/1.78) = 606 px; a missing or zero width keeps the layout's own size.
            if (dm != null && dm.widthPixels > 0) {
                ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
                int width = dm.widthPixels;
                layoutParams.width = width;
                layoutParams.height = (int) (width / 1.78f);
                adImage.setLayoutParams(layoutParams);
            }
            closeIcon = dialog.findViewById(R.id.native_insert_close_icon_img);
            // The logo bitmap is encoded as PNG bytes and handed to Glide as a byte array.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // If getAdLogo returns null or the encode fails, the exception is caught and the
                // logo view stays empty.
                ttNativeAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, baos);
                imageLoader.load(baos.toByteArray()).into(logoImage);
            } catch (Exception ignored) {
            } finally {
                try {
                    // Closing the stream runs even when the logo step failed.
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Must follow the closeIcon lookup, since the listener is set on that view.
            bindCloseListener();
            setLoadIcon(iconImage, ttNativeAd);
            setTextOrHide(titleText, ttNativeAd.getTitle());
            setTextOrHide(descText, ttNativeAd.getDescription());
            setActionText(downloadButton, ttNativeAd);
            // Loading is asynchronous, so the constructor returns before the dialog is visible.
            loadImage(ttNativeAd);
            setupDislike(ttNativeAd);
            registerInteraction(ttNativeAd);
        }

        /**
         * Set by the first onDownloadActive of a run and cleared by onIdle, so the progress hint
         * is logged once per run.
         */
        public boolean downloadStarted = false;

        /**
         * Only the first image is used. With a null or empty list nothing is loaded and showDialog
         * is never called from here, so the dialog stays hidden.
         */
        public final void loadImage(TTNativeAd ttNativeAd) {
            if (ttNativeAd.getImageList() != null && !ttNativeAd.getImageList().isEmpty()) {
                TTImage miniImage = ttNativeAd.getImageList().get(0);
                //异步加载图片
                String url = miniImage.getImageUrl();
                // Glide delivers onResourceReady on the main thread, which satisfies the looper
                // check in showDialog. No failure callback is overridden, so a failed load leaves
                // the dialog unshown.
                imageLoader.load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        if (adImage != null) {
                            adImage.setImageDrawable(drawable);
                            showDialog();
                        }
                    }
                });
            }
        }

        /**
         * The same list fills all three view-list arguments, and dislikeText is passed as its own
         * view.
         */
        public final void registerInteraction(TTNativeAd ttNativeAd) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adImage);
            clickViews.add(logoImage);
            clickViews.add(iconImage);
            clickViews.add(titleText);
            clickViews.add(descText);
            clickViews.add(downloadButton);
            clickViews.add(contentLayout);

            // Both click callbacks report onClick to the listener; onAdShow reports onShow.
            ttNativeAd.registerViewForInteraction(adRoot, clickViews, clickViews, clickViews, dislikeText, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdClicked: " + ad.getTitle());
                    }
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
                    listener.onShow();
                }
            });
            // This listener only logs and updates downloadStarted; no download state reaches the
            // outer listener.
            ttNativeAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloadStarted = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadActive ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    if (!downloadStarted) {
                        downloadStarted = true;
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

        /**
         * The callback is only set when the SDK returns a dislike dialog, but the click handler on
         * dislikeText is set regardless.
         */
        public final void setupDislike(TTNativeAd ttNativeAd) {
            TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(activity);
            if (ttAdDislike != null) {
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d("MideVex", "ttAdDislike onSelected position:" + position + " " + value + " enforce:" + enforce);
                        // enforce only changes logging; either way the dialog is dismissed and a
                        // close is reported.
                        if (enforce) {
                            Log.d("MideVex", "NativeInteractionActivity 原生插屏 sdk 强制移除View ");
                        }
                        // Selecting a reason ends the ad the same way the close icon does.
                        dialog.dismiss();
                        listener.onClose();
                    }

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
            if (dislikeText == null) {
                return;
            }
            dislikeText.setOnClickListener(view -> showDislikeDialog(ttAdDislike, view));
        }

        /**
         * When the SDK gave no dislike dialog, the click does nothing.
         */
        public static void showDislikeDialog(TTAdDislike dislike, View anchor) {
            if (dislike != null) {
                dislike.showDislikeDialog();
            }
        }

        /**
         * Type 4 gets the tt_video_download_apk label, 5 gets tt_video_dial_phone, and every other
         * type gets tt_video_mobile_go_detail.
         */
        public final void setActionText(TextView button, TTNativeAd ttNativeAd) {
            int interactionType = ttNativeAd.getInteractionType();
            if (interactionType == 4) {
                button.setText(R.string.tt_video_download_apk);
            } else if (interactionType == 5) {
                button.setText(R.string.tt_video_dial_phone);
            } else {
                button.setText(R.string.tt_video_mobile_go_detail);
            }
        }

        /**
         * A null icon or empty URL hides the view instead of leaving an empty slot.
         */
        public final void setLoadIcon(ImageView iconImg, TTNativeAd ttNativeAd) {
            TTImage icon = ttNativeAd.getIcon();
            if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
                iconImg.setVisibility(View.VISIBLE);
                imageLoader.load(icon.getImageUrl()).into(iconImg);
            } else {
                iconImg.setVisibility(View.GONE);
            }
        }

        /**
         * A null view is ignored; null or empty text hides the view instead of showing it blank.
         */
        public final void setTextOrHide(TextView textView, String text) {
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


        /**
         * A finishing activity is skipped quietly, while a call from off the main thread throws
         * IllegalStateException; the finishing check comes first.
         */
        public void showDialog() {
            if (activity.isFinishing()) {
                return;
            }
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
            dialog.show();
        }

        public final void bindCloseListener() {
            closeIcon.setOnClickListener(view -> onCloseClicked(view));
        }

        /**
         * Dismisses the dialog first, then reports the close to the listener.
         */
        private void onCloseClicked(View view) {
            dialog.dismiss();
            listener.onClose();
        }
    }

    /**
     * Each call builds and later shows a new dialog; nothing stops a second call from producing a
     * second dialog.
     */
    @Override
    public void show(Activity activity) {
        TTNativeAd ttNativeAd = nativeAd;
        new InteractionDialog(activity, ttNativeAd);
    }
}
