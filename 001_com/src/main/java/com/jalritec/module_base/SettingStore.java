/*
 * Converts org.json trees into plain Java values by mutual recursion. toMap walks an object's keys
 * and hands each value to toValue, which recurses into nested objects and arrays and returns
 * everything else as it is.
 */
package com.jalritec.module_base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON to plain Java values: objects become maps and arrays become lists, recursively.
 */
public class SettingStore {

    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Nested values go through toValue, so {"a":[1,{"b":null}]} becomes {a=[1, {b=null}]}.
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    public static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, so maps and lists can hold nulls; strings, numbers
        // and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
