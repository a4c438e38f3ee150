/*
 * Ad manager operations for callers: version, raw config storage, an on/off switch, parsing type
 * strings, controllers for view, fragment or activity ads by placement id, and slot reservation.
 */
package com.zenralix.midevex;

import app.midevex.api.ActivityAds;
import app.midevex.api.AdsController;
import app.midevex.api.AdsInteractionListener;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public interface AdsService {

    int getVersion();

    void saveConfig(byte[] config);

    void setEnabled(boolean enabled);

    MideVex.AdsType parseAdsType(String type);

    AdsController<ViewAds> fetchConfig(String placementId);

    AdsController<FragmentAds> fetchPlacement(String placementId);

    AdsController<ActivityAds> fetchPage(String placementId);

    boolean reserveSlot(MideVex ads, AdsInteractionListener controller, long mergeGuardMs);
}
