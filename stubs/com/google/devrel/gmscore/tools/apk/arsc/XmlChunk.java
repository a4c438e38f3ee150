// Stand-in for the binary-resources library's XML chunk (see Chunk.java).
package com.google.devrel.gmscore.tools.apk.arsc;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A binary XML file: its string pool and its node chunks, keyed by their offset in the file. */
public class XmlChunk extends Chunk {
    private final Map<Integer, Chunk> chunks = new LinkedHashMap<>();
    private String[] strings = new String[0];

    XmlChunk(ByteBuffer buffer, int offset) {
        super(buffer, offset);
        int end = offset + size;
        for (int at = offset + headerSize; at + 8 <= end; ) {
            int type = buffer.getShort(at) & 0xffff;
            int chunkSize = buffer.getInt(at + 4);
            if (chunkSize < 8) break;
            Chunk chunk;
            if (type == STRING_POOL) {
                chunk = new Chunk(buffer, at);
                strings = readStrings(buffer, at);
            } else if (type == XML_START_ELEMENT) {
                chunk = new XmlStartElementChunk(buffer, at, this);
            } else {
                chunk = new Chunk(buffer, at);
            }
            chunks.put(at, chunk);
            at += chunkSize;
        }
    }

    private static String[] readStrings(ByteBuffer buffer, int at) {
        int count = buffer.getInt(at + 8);
        boolean utf8 = (buffer.getInt(at + 16) & 0x100) != 0;
        int stringsStart = at + buffer.getInt(at + 20);
        int headerSize = buffer.getShort(at + 2) & 0xffff;
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            int p = stringsStart + buffer.getInt(at + headerSize + 4 * i);
            if (utf8) {
                p += (buffer.get(p) & 0x80) != 0 ? 2 : 1; // length in characters
                int bytes = buffer.get(p) & 0xff;
                if ((bytes & 0x80) != 0) bytes = ((bytes & 0x7f) << 8) | (buffer.get(++p) & 0xff);
                byte[] data = new byte[bytes];
                for (int b = 0; b < bytes; b++) data[b] = buffer.get(p + 1 + b);
                result[i] = new String(data, StandardCharsets.UTF_8);
            } else {
                int chars = buffer.getShort(p) & 0xffff;
                if ((chars & 0x8000) != 0) {
                    chars = ((chars & 0x7fff) << 16) | (buffer.getShort(p + 2) & 0xffff);
                    p += 2;
                }
                char[] data = new char[chars];
                for (int c = 0; c < chars; c++) data[c] = (char) buffer.getShort(p + 2 + 2 * c);
                result[i] = new String(data);
            }
        }
        return result;
    }

    /** The chunks after the header, keyed by offset, in file order. */
    public Map<Integer, Chunk> getChunks() {
        return chunks;
    }

    /** The pool's string at this index; null for -1 (no string) or an index past the pool. */
    public String getString(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }
}
