/*
 * Wraps an express ad from the ad SDK as a view ad that counts as loaded only once it has
 * rendered. The constructor applies the reflection table, attaches the interaction listener and
 * starts rendering. The render callbacks then report success or failure to the waterfall handler,
 * while show and click events go to the base class's listener. release also destroys the SDK
 * object.
 */
package ads.tt;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;

import java.util.UUID;

import ads.manager.MideVexManager;
import app.midevex.api.ViewAds;

/**
 * A TT express ad. It renders itself, and only a rendered ad counts as loaded: render success or
 * failure goes to the waterfall under the placement's sequence.
 */
public abstract class ExpressAdBase extends AdBase implements ViewAds {
    public final TTNativeExpressAd ad;
    public final int sequence;
    /**
     * Cleared after the first render callback, so the waterfall gets at most one result for this
     * ad. If it is null from the start, render results are never reported.
     */
    @Nullable
    public WaterfallAdsLoader.LoaderHandler handler;

    public ExpressAdBase(MideVexManager manager, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                         long loadTime, MideVex.AdsType adsType, TTNativeExpressAd ad, int sequence,
                         @Nullable WaterfallAdsLoader.LoaderHandler handler, MideVexProto$TTAdsReflection reflection) {
        super(manager, uuid, page, placement, loadTime, adsType);
        this.ad = ad;
        this.sequence = sequence;
        this.handler = handler;
        applyReflection(reflection);
        ad.setExpressInteractionListener(interactionListener);
        // Rendering starts only after the listener is attached, because its success or failure
        // arrives only through that listener.
        ad.render();
    }

    /**
     * This is called from the constructor, so a subclass override runs before that subclass's own
     * field initializers. The base version ignores the table, which may be null.
     */
    public void applyReflection(@Nullable MideVexProto$TTAdsReflection reflection) {
    }

    @Override
    public View getAdView() {
        return ad.getExpressAdView();
    }

    @Override
    public void release() {
        super.release();
        ad.destroy();
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it.
     */
    @SuppressWarnings("unchecked")
    public final TTNativeExpressAd.ExpressAdInteractionListener interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            listener.onClick();
        }

        @Override
        public void onAdShow(View view, int type) {
            listener.onShow();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            if (handler != null) {
                // A render failure is reported as a media error, with the SDK's code and message
                // carried in the detail map.
                handler.sendPlacementError(sequence, MideVexErrorCode.MEDIA_ERROR, AdErrorMapper.buildErrorMap(code, msg));
                handler = null;
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (handler != null) {
                handler.sendPlacementLoaded(sequence, ExpressAdBase.this);
                handler = null;
            }
        }
    };
}
