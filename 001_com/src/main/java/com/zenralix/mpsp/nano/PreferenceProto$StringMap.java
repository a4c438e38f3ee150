/*
 * Represents a string-to-string map as a repeated ValueEntry message in field 1, each entry
 * carrying a key in field 1 and a value in field 2. Entries are kept as a plain array in stream
 * order, so nothing here looks keys up or collapses duplicate keys. Parsing appends each run of
 * entries to the array already held, and writing skips null entries.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PreferenceProto$StringMap extends MessageNano {
    public ValueEntry[] OooO0o0 = new ValueEntry[0];

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (OooO0o0 != null) {
            for (ValueEntry e : OooO0o0) {
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(1, e);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0o0 != null) {
            for (ValueEntry e : OooO0o0) {
                if (e != null) output.writeMessage(1, e);
            }
        }
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$StringMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    // One allocation covers the whole run of consecutive entry records; e.g. 4
                    // entries held and 2 records read give 6, with the first 4 copied.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int old = OooO0o0 == null ? 0 : OooO0o0.length;
                    ValueEntry[] values = new ValueEntry[old + count];
                    if (old > 0) System.arraycopy(OooO0o0, 0, values, 0, old);
                    for (int i = old; i < values.length; i++) {
                        // Each entry gets a fresh object, so a key/value pair from the stream
                        // never merges into another.
                        values[i] = new ValueEntry();
                        input.readMessage(values[i]);
                        // Reads the tag separating entries, leaving the one after the last entry
                        // for the outer loop.
                        if (i < values.length - 1) input.readTag();
                    }
                    OooO0o0 = values;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /** One key (1) and value (2) pair. */
    public static final class ValueEntry extends MessageNano {
        public String OooO0o0 = "";
        public String OooO0o = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty key or value is not written, so an entry with both empty becomes a
            // zero-length record in the map.
            if (!OooO0o0.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, OooO0o0);
            if (!OooO0o.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, OooO0o);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!OooO0o0.isEmpty()) output.writeString(1, OooO0o0);
            if (!OooO0o.isEmpty()) output.writeString(2, OooO0o);
            super.writeTo(output);
        }

        @Override
        public ValueEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // A repeated key or value tag inside one entry overwrites the earlier string.
                    case 10: OooO0o0 = input.readString(); break;
                    case 18: OooO0o = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                }
            }
        }
    }
}
