/*
 * Creates a GsonJsonDecoder over a default Gson on the first call, then reuses it; a decoder
 * already stored in the field is returned instead.
 */
package app.json.provider;

import app.json.gson.GsonJsonDecoder;

import app.json.api.JsonDecoder;

import com.google.gson.Gson;

public class GsonProvider {

    public static JsonDecoder decoder;

    public static JsonDecoder getDecoder() {
        if (decoder == null)
            decoder = new GsonJsonDecoder(new Gson());
        return decoder;
    }
}
