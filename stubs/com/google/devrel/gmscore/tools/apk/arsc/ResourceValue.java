// Stand-in for the binary-resources library's typed value (see Chunk.java).
package com.google.devrel.gmscore.tools.apk.arsc;

/** A typed value: its type and its 32-bit data (for a string, the index in the string pool). */
public class ResourceValue {
    public enum Type {
        NULL(0x00), REFERENCE(0x01), ATTRIBUTE(0x02), STRING(0x03), FLOAT(0x04), DIMENSION(0x05),
        FRACTION(0x06), INT_DEC(0x10), INT_HEX(0x11), INT_BOOLEAN(0x12);

        final int code;

        Type(int code) {
            this.code = code;
        }

        static Type of(int code) {
            for (Type type : values()) if (type.code == code) return type;
            return null;
        }
    }

    private final Type type;
    private final int data;

    ResourceValue(int typeCode, int data) {
        this.type = Type.of(typeCode);
        this.data = data;
    }

    public Type type() {
        return type;
    }

    public int data() {
        return data;
    }
}
