/*
 * Maps a UMeng failure message to a UMengError. parseErrorCode pulls a numeric code out of the
 * message text, and fromMessage looks that code up among the enum constants. The lookup falls back
 * to INTERNAL_ERROR when the message is empty, the code can't be parsed, or the code is unknown.
 * Each constant pairs the SDK code and text with the MideVexErrorCode that is passed on to the
 * loader.
 */
package com.zenralix.midevex.umeng;

import android.text.TextUtils;

import com.zenralix.midevex.internal.MideVexErrorCode;

/**
 * Turns UMeng SDK failure messages into UMengError, which carries the matching MideVexErrorCode.
 */
public class UMengErrorUtils {
    /**
     * Codes 1000 to 1014 are distinct, so a lookup by code matches at most one constant; -1 is
     * also the parse-failure value, so failed parses land on INTERNAL_ERROR.
     */
    public enum UMengError {
        INTERNAL_ERROR(-1, "未知错误", MideVexErrorCode.INTERNAL_ERROR),
        MEDIA_BAN_AREA(1000, "媒体不允许该地域", MideVexErrorCode.MEDIA_ERROR),
        MEDIA_BAN_DEVICE(1001, "媒体不允许该设备", MideVexErrorCode.DEVICES_ABNORMAL),
        MEDIA_BAN_TIME_RANGE(1002, " 媒体不允许的时间段", MideVexErrorCode.MEDIA_ERROR),
        DEVICE_TOO_MANY_AD_FILLED(1003, "设备广告填充次数达到上限", MideVexErrorCode.NOFILL),
        AD_FILL_INTERVAL_NOT_MATCH(1004, "广告填充时间间隔过短", MideVexErrorCode.NOFILL),
        APP_TOO_MANY_AD_FILLED(1005, "应用广告填充次数达到上限", MideVexErrorCode.NOFILL),
        INVALID_DEVICE_ID(1006, "无效的ID", MideVexErrorCode.INVALID_ARGUMENTS),
        MEDIA_CONTROL_IS_DISABLE(1007, "不允许媒体请求广告", MideVexErrorCode.MEDIA_ERROR),
        REQUEST_FORMAT_ERROR(1008, "请求编码错误", MideVexErrorCode.INTERNAL_ERROR),
        NO_RIGHT_AD_FOUND(1009, "未能找到合适的广告", MideVexErrorCode.NOFILL),
        BRAND_NOT_ALLOW_ADSLOT(1010, "不允许在此品牌机型请求该广告位", MideVexErrorCode.DEVICES_ABNORMAL),
        ANDROID_OSV_LT_7_NOT_TONGZHILAN(1011, "Android7以下版本没有通知栏广告", MideVexErrorCode.INVALID_APPLICATION),
        OSV_ERROR_FORMAT(1012, "Osv格式错误", MideVexErrorCode.AD_DATA_ERROR),
        REQ_TYPE_MISS(1013, "请求类型不匹配", MideVexErrorCode.INVALID_ARGUMENTS),
        MEDIA_BAN_SLOT(1014, "媒体不允许请求该广告位", MideVexErrorCode.MEDIA_ERROR);

        public int errorCode;
        public String errorMsg;
        public MideVexErrorCode mideVexErrorCode;

        UMengError(int errorCode, String errorMsg, MideVexErrorCode mideVexErrorCode) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.mideVexErrorCode = mideVexErrorCode;
        }
    }

    /**
     * A null or empty message returns INTERNAL_ERROR before parsing, since splitting a null
     * message would throw.
     */
    public static UMengError fromMessage(String message) {
        if (TextUtils.isEmpty(message)) return UMengError.INTERNAL_ERROR;
        int code = parseErrorCode(message);
        UMengError[] values = UMengError.values();
        for (UMengError value : values) {
            if (value.errorCode == code) return value;
        }
        return UMengError.INTERNAL_ERROR;
    }

    // The code is the value after ':' in the second ','-separated part of the message
    public static int parseErrorCode(String message) {
        // For "x,code:1009" the second part is "code:1009", giving 1009; "x, code: 1009" yields "
        // 1009", which fails to parse and returns -1. No comma, or no colon in the second part,
        // also returns -1.
        String[] split = message.split(",");
        if (split.length < 2) return -1;
        split = split[1].split(":");
        if (split.length < 2) return -1;
        String codeString = split[1];
        int code = -1;
        try {
            code = Integer.parseInt(codeString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return code;
    }
}
