/*
 * Turns an ad SDK's integer error code into either a small map for reporting or a MideVex error
 * code. The two static methods share no state and can be called in any order.
 */
package ads.tt;

import com.zenralix.midevex.internal.MideVexErrorCode;

import java.util.HashMap;
import java.util.Map;

public class AdErrorMapper {
    /**
     * Builds a new mutable map on each call. For example, buildErrorMap(20001, null) yields only
     * {code=20001}, since the message key is added just when a message is present.
     */
    public static Map<String,Object> buildErrorMap(int errorCode, String message) {
        Map<String,Object> map = new HashMap<>();
        // The int is autoboxed, so callers read the code back as an Integer.
        map.put("code", errorCode);
        if (message != null) {
            map.put("message", message);
        }
        return map;
    }

    /**
     * Many SDK codes collapse onto one MideVex code, so the result cannot be mapped back. Any code
     * not listed, including 0, becomes INTERNAL_ERROR.
     */
    public static MideVexErrorCode toErrorCode(int errorCode) {
        // Maps ad SDK error codes to MideVex error codes
        switch (errorCode) {
            // Negative codes fall into four groups: -2 to -7 give NETWORK_ERROR, -10 to -12 give
            // EXPIRED, -8 gives QUOTA_EXCEED and -1 gives INTERNAL_ERROR. -9 is not listed and
            // goes to the default.
            case -2:
            case -3:
            case -4:
            case -5:
            case -6:
            case -7:
                return MideVexErrorCode.NETWORK_ERROR;
            case -12:
            case -10:
            case -11:
                return MideVexErrorCode.EXPIRED;
            // -1 and, further down, 40026 return the same value the default branch gives.
            case -1:
                return MideVexErrorCode.INTERNAL_ERROR;
            case -8:
                return MideVexErrorCode.QUOTA_EXCEED;
            case 40018:
                return MideVexErrorCode.INVALID_APPLICATION;
            case 40004:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 40016:
                return MideVexErrorCode.INVALID_APPLICATION;
            case 40001:
                return MideVexErrorCode.INVALID_ARGUMENTS;
            case 40013:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 40026:
                return MideVexErrorCode.INTERNAL_ERROR;
            // Both -8 and 40020 land on QUOTA_EXCEED, one example of several codes sharing a
            // target.
            case 40020:
                return MideVexErrorCode.QUOTA_EXCEED;
            case 40005:
                return MideVexErrorCode.INVALID_SIZE;
            case 40029:
                return MideVexErrorCode.INVALID_ARGUMENTS;
            case 60007:
            case 50001:
                return MideVexErrorCode.SERVER_ERROR;
            case 40021:
                return MideVexErrorCode.INVALID_SIGNATURE;
            case 40024:
            case 40025:
            // Codes 101 to 103 and 107 to 109 return INVALID_SDK_VERSION, as do 40024 and 40025.
            // Codes 104 to 106 are not listed and fall to the default.
            case 107:
            case 108:
            case 109:
            case 101:
            case 102:
            case 103:
                return MideVexErrorCode.INVALID_SDK_VERSION;
            case 20001:
                return MideVexErrorCode.NOFILL;
            case 40006:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 40007:
                return MideVexErrorCode.INVALID_BATCH_COUNT;
            case 40009:
            case 40019:
            case 40022:
                return MideVexErrorCode.INVALID_PLACEMENT;
            case 40008:
                return MideVexErrorCode.INVALID_SIZE;
            default:
                return MideVexErrorCode.INTERNAL_ERROR;
        }
    }
}
