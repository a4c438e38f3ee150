/*
 * Stores a list of ints as repeated, unpacked field 1 and reads and writes it with the nano
 * protobuf runtime, without Parcel support.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PreferenceProto$IntArray extends MessageNano {
    /**
     * Starts as an empty array; sizing and writing also accept null and treat it as empty.
     */
    public int[] OooO0o0 = new int[0];

    @Override
    protected int computeSerializedSize() {
        // Each value costs a tag byte plus its varint: 300 takes 1 + 2 = 3 bytes, while any
        // negative value takes 1 + 10 = 11.
        int size = super.computeSerializedSize();
        if (OooO0o0 != null) {
            for (int v : OooO0o0) size += CodedOutputByteBufferNano.computeInt32Size(1, v);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0o0 != null) {
            for (int v : OooO0o0) output.writeInt32(1, v);
        }
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$IntArray mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: {
                    // Counts the run of consecutive tag-8 values, starting with this one, and
                    // grows the array once to hold them after the existing ones.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int old = OooO0o0 == null ? 0 : OooO0o0.length;
                    int[] values = new int[old + count];
                    if (old > 0) System.arraycopy(OooO0o0, 0, values, 0, old);
                    for (int i = old; i < values.length; i++) {
                        values[i] = input.readInt32();
                        // The tag between values is consumed here; the tag after the last value is
                        // left for the outer loop.
                        if (i < values.length - 1) input.readTag();
                    }
                    OooO0o0 = values;
                    break;
                }
                default:
                    // Only the unpacked form under tag 8 is matched; any other tag is skipped, and
                    // an end-group tag returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
