// Stand-in for the binary-resources library's start-element chunk (see Chunk.java).
package com.google.devrel.gmscore.tools.apk.arsc;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** An element's start: its name and attributes, read against the file's string pool. */
public class XmlStartElementChunk extends Chunk {
    private final int nameIndex;
    private final List<XmlAttribute> attributes = new ArrayList<>();
    private final XmlChunk file;

    XmlStartElementChunk(ByteBuffer buffer, int offset, XmlChunk file) {
        super(buffer, offset);
        this.file = file;
        int body = offset + headerSize;
        // Keeps only the name index; the element's namespace and the attributes' namespace and raw
        // value go unread, unlike the library's classes.
        nameIndex = buffer.getInt(body + 4);
        int attributeStart = buffer.getShort(body + 8) & 0xffff;
        int attributeSize = buffer.getShort(body + 10) & 0xffff;
        int count = buffer.getShort(body + 12) & 0xffff;
        for (int i = 0; i < count; i++) {
            int at = body + attributeStart + i * attributeSize;
            attributes.add(new XmlAttribute(file, buffer.getInt(at + 4),
                    new ResourceValue(buffer.get(at + 15) & 0xff, buffer.getInt(at + 16))));
        }
    }

    public String getName() {
        return file.getString(nameIndex);
    }

    public List<XmlAttribute> getAttributes() {
        return attributes;
    }
}
