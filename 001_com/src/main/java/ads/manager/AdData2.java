package ads.manager;

import java.util.Map;

/**
 * An ad's own events, called by the provider from the SDK's callbacks: show, click and close go
 * out as reports and to the page's lifecycle listener, actions as reports.
 */
public class AdData2 {
    public final BaseAd ad;

    public AdData2(BaseAd ad) {
        this.ad = ad;
    }

    public void onShow() {
        ad.createReport("event_ad_show").send();
        if (ad.lifecycleListener != null) {
            ad.lifecycleListener.onAdExposed(ad);
        }
    }

    public void onClick() {
        ad.createReport("event_ad_interaction").send();
        if (ad.lifecycleListener != null) {
            ad.lifecycleListener.onAdClicked(ad);
        }
    }

    public void onClose() {
        ad.createReport("event_ad_close").send();
        if (ad.lifecycleListener != null) {
            ad.lifecycleListener.onAdClosed(ad);
        }
    }

    public void onAction(Map<String, Object> details) {
        AdFieldReader.ReportParams report = ad.createReport("event_ad_action");
        for (Map.Entry<String, Object> entry : details.entrySet()) {
            report.put(entry.getKey(), entry.getValue());
        }
        report.send();
    }
}
