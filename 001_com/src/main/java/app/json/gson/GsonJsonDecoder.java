/*
 * Decodes a JSON string into an object of the given reflective Type, handing all parsing to the
 * Gson instance passed in.
 */
package app.json.gson;

import app.json.api.JsonDecoder;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JsonDecoder over Gson.
 */
public class GsonJsonDecoder extends JsonDecoder {
    private final Gson gson;

    public GsonJsonDecoder(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object deserialize(String str, Type type) {
        return gson.fromJson(str, type);
    }
}
