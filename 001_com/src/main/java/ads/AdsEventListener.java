package ads;

import com.zenralix.midevex.MideVex;

import java.util.Map;

/**
 * Told when an ad is shown or clicked, with the scene it ran in, the event type and extra
 * counters.
 */
public interface AdsEventListener {
    void onShowEvent(MideVex mideVex, int scene, int type, Map<String, Integer> extras);

    void onClickEvent(MideVex mideVex, int scene, int type, Map<String, Integer> extras);
}
