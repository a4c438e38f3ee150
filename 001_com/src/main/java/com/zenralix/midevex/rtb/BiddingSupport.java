package com.zenralix.midevex.rtb;

import android.content.Context;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$BaseRTBOffer;

/**
 * 竞价支持
 *
 * @param <T> payload 类型
 */
public abstract class BiddingSupport<T> {

    public final MideVex.AdsProvider adsProvider;
    public final String placementId;
    public final String sourceId;
    public final T payload;
    /**
     * Stays null until setListener is called. While it is null, both notify methods do nothing.
     */
    public BiddingListener listener;

    /**
     * @param provider 广告供应商
     * @param placementId RTB 的 placementId
     * @param sourceId RTB 响应中的 sourceId
     * @param payload 内部数据
     */
    public BiddingSupport(MideVex.AdsProvider provider,
                          String placementId,
                          String sourceId,
                          T payload) {
        this.adsProvider = provider;
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.payload = payload;
    }

    /**
     * The sequence identifies the waterfall slot that produced these ads.
     */
    public void notifyWaterfallLoader(WaterfallAdsLoader.LoaderHandler loaderHandler, int sequence, MideVex ads) {
        loaderHandler.sendPlacementLoaded(sequence, ads);
    }

    /**
     * Price and winner are passed through unchanged. RtbAdsProvider sends INVALID_BIDDING_RESPONSE
     * with price 0 and a null winner.
     */
    public void notifyBiddingResult(Context context, BiddingResult result, int price, MideVex.AdsProvider winner) {
        if (listener != null) {
            listener.onBiddingResult(context, result, price, winner);
        }
    }

    public void notifyBiddingComplete(Context context) {
        if (listener != null) {
            listener.onBiddingComplete(context);
        }
    }

    /**
     * 获取 OFFER
     */
    public abstract RTBProto$BaseRTBOffer getOffer();

    /**
     * 获取之前传递的 payload
     */
    public T getPayload() {
        return payload;
    }

    /**
     * 获取来自 RTB 响应的 sourceId
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * 获取 RTB 的 placementId
     */
    public String getPlacementId() {
        return placementId;
    }

    /**
     * 广告供应商配置
     */
    public MideVex.AdsProvider getAdsProvider() {
        return adsProvider;
    }

    /**
     * Each result carries a fixed numeric code. The codes are not contiguous (10001 for
     * OTHER_FAILURE), so convert by value, never by ordinal.
     */
    public enum BiddingResult {
        WIN(0), // 竞价胜利
        LOSE_TO_HIGHER_BIDS(1), // 输给更高的报价
        BIDDING_TIMEOUT(2), // 竞价超时
        ADS_NO_FILL(3), // 广告无填充
        INVALID_BIDDING_RESPONSE(4), // 无效的竞价响应
        OTHER_FAILURE(10001); // 其它错误

        public final int value;

        BiddingResult(int value) {
            this.value = value;
        }

        /**
         * Reverse lookup by code. Any unlisted code, such as 5, gives null.
         */
        public static BiddingResult valueOf(int rawValue) {
            for (BiddingResult result : values()) {
                if (result.value == rawValue)
                    return result;
            }
            return null;
        }
    }

    public interface BiddingListener {
        /**
         * 竞价结果回调
         *
         * @param context 媒体层竞价的 context 参数
         * @param result BiddingSupport 的竞价结果
         * @param price 价格
         * @param winner 竞价胜利的广告供应商
         */
        void onBiddingResult(Context context, BiddingResult result, int price, MideVex.AdsProvider winner);

        /**
         * 竞价完成回调
         *
         * @param context 媒体层竞价的 context 参数
         */
        void onBiddingComplete(Context context);
    }

    public void setListener(BiddingListener listener) {
        this.listener = listener;
    }
}
