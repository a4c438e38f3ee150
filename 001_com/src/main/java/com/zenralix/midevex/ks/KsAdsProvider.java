package com.zenralix.midevex.ks;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

/**
 * Provider entry for the KS (Kuaishou) ad platform. The app carries no ad
 * code for it, so it loads no placement and the waterfall moves on to the next one.
 */
public class KsAdsProvider extends AdapterBase {
    public KsAdsProvider(MideVexManager manager) {
        super(manager);
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.KS;
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader, MideVexProto$AdsPlacement placement,
                                 int sequence, WaterfallAdsLoader.LoaderHandler handler) {
        return false;
    }
}
