/*
 * Builds flat string-keyed maps describing an SDK result code and message, optionally merged with
 * extra entries.
 */
package com.zenralix.midevex.dp;

import java.util.HashMap;
import java.util.Map;

public class ResultMaps {
    /**
     * Extra params are merged last and overwrite code or message: buildResult(3, "x", map of code
     * 9) yields code 9. A null message leaves no "message" key.
     */
    public static Map<String, Object> buildResult(int code, String message, Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", code);
        if (message != null) {
            result.put("message", message);
        }
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }

    /**
     * Only code and message; with a null message the map holds just "code".
     */
    public static Map<String, Object> buildSimpleResult(int code, String message) {
        return buildResult(code, message, null);
    }
}
