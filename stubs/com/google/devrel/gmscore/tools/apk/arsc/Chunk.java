// Stand-in for the binary-resources library of Android's tools (package
// com.google.devrel.gmscore.tools.apk.arsc; no registry this build reaches serves it): a small
// reader of Android binary XML, with only the members that PackageInstallFilter calls, under the
// names it calls them by.
package com.google.devrel.gmscore.tools.apk.arsc;

import java.nio.ByteBuffer;

/** One chunk of a binary resource file: a 2-byte type, a 2-byte header size and a 4-byte size. */
public class Chunk {
    public static final int XML = 0x0003;
    public static final int STRING_POOL = 0x0001;
    public static final int XML_START_ELEMENT = 0x0102;

    public final int type;
    public final int offset;
    public final int headerSize;
    public final int size;

    Chunk(ByteBuffer buffer, int offset) {
        this.offset = offset;
        this.type = buffer.getShort(offset) & 0xffff;
        this.headerSize = buffer.getShort(offset + 2) & 0xffff;
        this.size = buffer.getInt(offset + 4);
    }

    /** Reads the chunk at the buffer's position (a binary XML file gives its XML chunk). */
    public static Chunk newInstance(ByteBuffer buffer) {
        int offset = buffer.position();
        int type = buffer.getShort(offset) & 0xffff;
        return type == XML ? new XmlChunk(buffer, offset) : new Chunk(buffer, offset);
    }
}
