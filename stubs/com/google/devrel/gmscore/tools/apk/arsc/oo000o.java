// Stand-in for the binary-resources library's start-element chunk (see Chunk.java).
package com.google.devrel.gmscore.tools.apk.arsc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import o000o0oO.o0OO00O_2;

/** An element's start: its name and attributes, read against the file's string pool. */
public class oo000o extends Chunk {
    private final int nameIndex;
    private final List<o0OO00O_2> attributes = new ArrayList<>();
    private final o000oOoO file;

    oo000o(ByteBuffer buffer, int offset, o000oOoO file) {
        super(buffer, offset);
        this.file = file;
        int body = offset + headerSize;
        nameIndex = buffer.getInt(body + 4);
        int attributeStart = buffer.getShort(body + 8) & 0xffff;
        int attributeSize = buffer.getShort(body + 10) & 0xffff;
        int count = buffer.getShort(body + 12) & 0xffff;
        for (int i = 0; i < count; i++) {
            int at = body + attributeStart + i * attributeSize;
            attributes.add(new o0OO00O_2(file, buffer.getInt(at + 4),
                    new ResourceValue(buffer.get(at + 15) & 0xff, buffer.getInt(at + 16))));
        }
    }

    public String OooOOO0() {
        return file.OooOO0(nameIndex);
    }

    public List<o0OO00O_2> OooOO0o() {
        return attributes;
    }
}
