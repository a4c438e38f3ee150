package com.zenralix.midevex.baidu;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.zenralix.midevex.internal.MideVexErrorCode;

import java.util.HashMap;
import java.util.Map;

public class BaiduAdUtils {

    /** Code 0 is what the ads report when nothing was filled; any other SDK code is an internal error. */
    public static MideVexErrorCode toErrorCode(int code) {
        return code == 0 ? MideVexErrorCode.NOFILL : MideVexErrorCode.INTERNAL_ERROR;
    }

    /** The code is always present; the message is added only when non-empty. */
    public static Map<String, Object> toErrorExtras(int code, String message) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("code", code);
        if (!TextUtils.isEmpty(message)) {
            extras.put("message", message);
        }
        return extras;
    }

    /** The configured size counts up from the smallest; values out of range give the regular size. */
    public static CpuLpFontSize toLpFontSize(int size) {
        CpuLpFontSize[] sizes = CpuLpFontSize.values();
        return size >= 0 && size < sizes.length ? sizes[size] : CpuLpFontSize.REGULAR;
    }
}
