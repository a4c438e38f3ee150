package com.zenralix.midevex.gdt;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.proto.nano.MideVexProto$GDTVideoOption;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtAdUtils {
    /**
     * Returns false for every app ad, even one that carries CTA text. For any other ad it is true
     * only when the CTA text is neither null nor empty.
     */
    public static boolean hasCtaText(NativeUnifiedADData data) {
        if (data.isAppAd()) {
            return false;
        }
        String cta = data.getCTAText();
        return !TextUtils.isEmpty(cta);
    }

    /**
     * Copies each video flag from the proto one to one into the SDK builder. The min and max
     * duration fields are not part of VideoOption, so callers apply them separately, as
     * GdtInterstitialAd does.
     */
    public static VideoOption buildVideoOption(MideVexProto$GDTVideoOption options) {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(options.autoPlayMuted);
        builder.setAutoPlayPolicy(options.autoPlayPolicy);
        builder.setNeedProgressBar(options.needProgressBar);
        builder.setNeedCoverImage(options.needCoverImage);
        builder.setEnableDetailPage(options.enableDetailPage);
        builder.setEnableUserControl(options.enableUserControl);
        builder.setDetailPageMuted(options.detailPageMuted);
        return builder.build();
    }

    /**
     * The map always holds "code". "message" is added only when the SDK message is non-empty, so
     * readers of the map must treat it as optional.
     */
    public static Map<String, Object> buildErrorMap(AdError adError) {
        Map<String, Object> errorArgs = new HashMap<>();
        errorArgs.put("code", adError.getErrorCode());
        String errorMsg = adError.getErrorMsg();
        if (!TextUtils.isEmpty(errorMsg)) {
            errorArgs.put("message", errorMsg);
        }
        return errorArgs;
    }

    /**
     * For app ads the label follows the SDK app status. Status 4 shows download progress, so a
     * progress of 42 yields "42%". Unlisted statuses and every non-app ad fall through to the CTA
     * text.
     */
    public static String getAppButtonText(NativeUnifiedADData data) {
        if (data.isAppAd()) {
            switch (data.getAppStatus()) {
                case 0:
                    return "下载";
                case 1:
                    return "启动";
                case 2:
                    return "更新";
                case 4:
                    return data.getProgress() + "%";
                case 8:
                    return "安装";
                case 16:
                    return "下载失败，重新下载";
                case 32:
                    return "继续下载";
                case 64:
                    return "下载";
                default:
                    //ignore
            }
        }
        String result = data.getCTAText();
        // A null or empty CTA text is replaced by a fixed label, so this method never returns a
        // blank string.
        if (TextUtils.isEmpty(result)) {
            return "浏览";
        }
        return result;
    }

    /**
     * Only 0 maps to the SDK default policy. 2 and every other value, including 1, end as
     * NOConfirm, and values other than 0 and 2 are also logged.
     */
    public static DownAPPConfirmPolicy toDownloadPolicy(int policy) {
        switch (policy) {
            case 0:
                return DownAPPConfirmPolicy.Default;
            case 2:
                return DownAPPConfirmPolicy.NOConfirm;
            default:
                Log.e("MideVex", "Unknown download policy: " + policy);
                return DownAPPConfirmPolicy.NOConfirm;
        }
    }

    /**
     * Groups numeric SDK error codes into MideVex categories. Any code not listed here gets
     * INTERNAL_ERROR, the same result as the explicit 2002 and 5043 to 5045 group.
     */
    public static MideVexErrorCode mapErrorCode(AdError adError) {
        switch (adError.getErrorCode()) {
            case 2001:
            case 2003:
                return MideVexErrorCode.INITIALIZATION_FAILED;
            case 3001:
            case 3002:
            case 3003:
                return MideVexErrorCode.NETWORK_ERROR;
            case 4001:
            case 4004:
            case 4006:
            case 4008:
            case 4012:
            case 4014:
            case 4015:
            case 4016:
            case 5021:
                return MideVexErrorCode.INVALID_ARGUMENTS;
            case 4002:
            case 5006:
            case 5019:
                return MideVexErrorCode.INVALID_APPLICATION;
            case 4003:
            case 5010:
            case 5018:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 4005:
            case 4009:
                return MideVexErrorCode.INVALID_SIZE;
            case 4007:
            case 4013:
                return MideVexErrorCode.INVALID_SDK_VERSION;
            case 4011:
                return MideVexErrorCode.TIMEOUT;
            case 5001:
            case 5002:
            case 5003:
            case 5007:
            case 5008:
            case 5011:
            case 5022:
                return MideVexErrorCode.SERVER_ERROR;
            case 5004:
                return MideVexErrorCode.NOFILL;
            case 5005:
            case 5009:
            case 5013:
            case 5041:
                return MideVexErrorCode.QUOTA_EXCEED;
            case 5012:
            case 5042:
                return MideVexErrorCode.EXPIRED;
            case 2002:
            case 5043:
            case 5044:
            case 5045:
                return MideVexErrorCode.INTERNAL_ERROR;
            default:
                return MideVexErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Adds one hour and subtracts fifteen minutes, so the deadline is 2,700,000 ms ahead. At an
     * elapsed realtime of 10,000 ms the method returns 2,710,000. The value is measured on the
     * elapsedRealtime clock, so compare it only with that clock and never with wall-clock time.
     */
    public static long getExpireTime() {
        return SystemClock.elapsedRealtime() + 3_600_000L - 900_000L;
    }
}
