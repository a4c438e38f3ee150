/*
 * Converts a numeric Klevin error code into either a map for reporting or one of the
 * MideVexErrorCode values. Both methods are static and keep no state, so they can be called from
 * any thread and in any order.
 */
package com.zenralix.midevex.klevin;

import android.text.TextUtils;

import com.zenralix.midevex.internal.MideVexErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers that turn Klevin error codes and messages into MideVex error data.
 */
public class KlevinErrorUtils {
    /**
     * The map always holds "code". It holds "message" only when the text is neither null nor
     * empty. For example, (13002, "") gives {code=13002}, while (13002, "timeout") gives both
     * keys.
     */
    public static Map<String, Object> buildErrorInfo(int errorCode, String message) {
        Map<String, Object> errorInfo = new HashMap<>();
        errorInfo.put("code", errorCode);
        if (!TextUtils.isEmpty(message)) {
            errorInfo.put("message", message);
        }
        return errorInfo;
    }

    // maps Klevin SDK error codes to MideVex error codes
    public static MideVexErrorCode toErrorCode(int errorCode) {
        // Each code that appears gets exactly one result. 14004, which the ad classes pass when a
        // placement id does not parse, lands on INVALID_ARGUMENTS, and 13002 lands on TIMEOUT.
        switch (errorCode) {
            // Code 0 is not treated as success here; it is reported as INTERNAL_ERROR like an
            // unknown code.
            case 0:
                return MideVexErrorCode.INTERNAL_ERROR;
            case 12001:
            case 12003:
            case 14001:
            case 14002:
                return MideVexErrorCode.INITIALIZATION_FAILED;
            case 12002:
                return MideVexErrorCode.INTERNAL_ERROR;
            case 13001:
            case 13003:
                return MideVexErrorCode.NETWORK_ERROR;
            case 13002:
                return MideVexErrorCode.TIMEOUT;
            case 14004:
            case 14005:
            case 14006:
                return MideVexErrorCode.INVALID_ARGUMENTS;
            case 14007:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 14008:
            case 14009:
                return MideVexErrorCode.EXPIRED;
            case 15001:
                return MideVexErrorCode.SERVER_ERROR;
            case 15002:
            case 15003:
            case 15004:
            case 15005:
            case 15006:
            case 15007:
            case 15008:
                return MideVexErrorCode.AD_DATA_ERROR;
            case 15009:
                return MideVexErrorCode.THREAD_ERROR;
            case 1101:
            case 1104:
                return MideVexErrorCode.SERVER_ERROR;
            case 1110:
            case 1111:
            case 1113:
                return MideVexErrorCode.INVALID_ARGUMENTS;
            case 1207:
                return MideVexErrorCode.DEVICES_ABNORMAL;
            case 5300:
            case 5301:
            case 5302:
                return MideVexErrorCode.MISS_HIT;
            case 5400:
            case 5402:
                return MideVexErrorCode.QUOTA_EXCEED;
            case 1250:
            case 1251:
                return MideVexErrorCode.DEVICES_ABNORMAL;
        }
        // Any code not listed above ends here, including negative values. For example, 9999 gives
        // INTERNAL_ERROR.
        return MideVexErrorCode.INTERNAL_ERROR;
    }
}
