/*
 * Sends a raw event on the ad for each stage of its app's download as the TT SDK reports it. The
 * active flag keeps repeated progress callbacks down to one "download_active" event per active
 * phase. A pause, failure, finish or idle state clears the flag so that the next start is reported
 * again.
 */
package ads.tt;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ads.manager.BaseAd;

/**
 * Reports the download of an ad's app: its start, pause, failure, finish and install.
 */
public class AdDownloadListener implements TTAppDownloadListener {
    public final BaseAd ad;
    public boolean active;

    public AdDownloadListener(BaseAd ad) {
        this.ad = ad;
    }

    @Override
    public void onIdle() {
        // Idle ends a phase without a report, so a later resume counts as a new start.
        active = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the start of an active phase is reported, not every progress step.
        if (!active) {
            active = true;
            ad.createEvent("download_active").put("app_name", appName).send();
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        active = false;
        ad.createEvent("download_paused").put("app_name", appName).send();
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        active = false;
        ad.createEvent("download_failed").put("app_name", appName).send();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        active = false;
        ad.createEvent("download_finished").put("app_name", appName).send();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Installing does not touch the active flag, which the finish has already cleared.
        ad.createEvent("installed").put("app_name", appName).send();
    }
}
