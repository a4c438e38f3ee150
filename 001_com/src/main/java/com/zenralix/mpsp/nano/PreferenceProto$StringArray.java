/*
 * Wraps a repeated string in field 1 as a protobuf nano message, used as one of the preference
 * value types. Writing skips null elements; parsing appends to the existing array, so strings keep
 * their stream order and duplicates are kept.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PreferenceProto$StringArray extends MessageNano {
    public String[] OooO0o0 = new String[0];

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (OooO0o0 != null) {
            for (String s : OooO0o0) {
                if (s != null) size += CodedOutputByteBufferNano.computeStringSize(1, s);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0o0 != null) {
            for (String s : OooO0o0) {
                if (s != null) output.writeString(1, s);
            }
        }
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$StringArray mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: {
                    // Sizes the array once for the whole run of consecutive tag-10 records,
                    // appending after any strings already held.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int old = OooO0o0 == null ? 0 : OooO0o0.length;
                    String[] values = new String[old + count];
                    if (old > 0) System.arraycopy(OooO0o0, 0, values, 0, old);
                    for (int i = old; i < values.length; i++) {
                        values[i] = input.readString();
                        // The tag between records is consumed here; after the last record the
                        // outer loop reads the next tag.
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
}
