/*
 * Static callbacks that a vk-build loader calls when its load ends. Each method sends one result
 * to the waterfall handler at the placement's sequence. SDK errors are mapped to an error code
 * plus a detail map of code and message. A timeout becomes LOAD_TIMEOUT, and a missing ad becomes
 * NOFILL. A loaded object is wrapped in a VfAd.
 */
package ads.tt.provider;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.List;
import java.util.UUID;

import ads.tt.AdErrorMapper;

/**
 * Hands the outcome of a vk-build TT load to the waterfall under the placement's sequence: the
 * loaded ad, an SDK error, or a timeout.
 */
public final class TtUtils {

    /**
     * Holds only static methods and is not meant to be instantiated.
     */
    private TtUtils() {
    }

    public static void onError(UUID requestUuid, AdLoadResult<?> result, MideVexProto$AdsPage page, long startTime,
                               WaterfallAdsLoader.LoaderHandler handler, MideVexProto$AdsPlacement placement, int sequence, int code, String message) {
        // The SDK code picks the waterfall error code, and the same code and message also travel
        // in the detail map.
        handler.sendPlacementError(sequence, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
    }

    public static void onTimeout(UUID requestUuid, AdLoadResult<?> result, MideVexProto$AdsPage page, long startTime,
                                 WaterfallAdsLoader.LoaderHandler handler, MideVexProto$AdsPlacement placement, int sequence) {
        // A timeout has no SDK code, so the detail map carries 0 with a fixed message.
        handler.sendPlacementError(sequence, MideVexErrorCode.LOAD_TIMEOUT, AdErrorMapper.buildErrorMap(0, "TTVfSdk load timed out"));
    }

    public static void onNewAd(UUID requestUuid, TTVfObject ad, AdLoadResult<?> result, MideVexProto$AdsPage page, long startTime,
                               WaterfallAdsLoader.LoaderHandler handler, MideVexProto$AdsPlacement placement, int sequence) {
        // A null ad from the load callback counts as no fill, not as an SDK error.
        if (ad == null) {
            handler.sendPlacementError(sequence, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTVfSdk returns null in onAdLoad callback"));
            return;
        }
        // Here the ads type is derived from the page, whereas onNewAds receives it from the
        // caller.
        handler.sendPlacementLoaded(sequence, new VfAd(result, requestUuid, page, placement, MideVex.AdsType.valueOf(page.adsType), startTime, ad));
    }

    /** Only the first ad of the list is used. */
    public static void onNewAds(MideVex.AdsType adsType, UUID requestUuid, List<TTVfNative> ads, AdLoadResult<?> result,
                                MideVexProto$AdsPage page, long startTime, WaterfallAdsLoader.LoaderHandler handler, MideVexProto$AdsPlacement placement, int sequence) {
        // A null list, an empty list and a null first entry each count as no fill. The checks run
        // in that order, so get(0) never runs on an empty list.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            handler.sendPlacementError(sequence, MideVexErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTVfSdk returns null in onAdLoad callback"));
            return;
        }
        handler.sendPlacementLoaded(sequence, new VfAd(result, requestUuid, page, placement, adsType, startTime, ads.get(0)));
    }
}
