package ads.tt.provider;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

import ads.tt.AdBase;
import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;

/**
 * A TT ad of the vk build: splash and express ads are shown through their view, video and native
 * interstitial ads full screen; their show, click and close come from the SDK object.
 */
public class VfAd extends AdBase implements ViewAds, ActivityAds {
    public final TTVfObject ad;

    public VfAd(AdLoadResult<?> result, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement,
                MideVex.AdsType adsType, long loadTime, TTVfObject ad) {
        super(result.manager, uuid, page, placement, loadTime, adsType);
        this.ad = ad;
        ad.setInteractionListener(new TTVfObject.InteractionListener() {
            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClick() {
                listener.onClick();
            }

            @Override
            public void onClose() {
                listener.onClose();
            }
        });
    }

    @Override
    public View getAdView() {
        return ad.getAdView(getContext());
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public void release() {
        ad.setInteractionListener(null);
    }
}
