/*
 * Decodes a JSON string into an object of a reflective Type.
 */
package app.json.api;

import java.lang.reflect.Type;

public abstract class JsonDecoder {
    public abstract Object deserialize(String str, Type type);
}
