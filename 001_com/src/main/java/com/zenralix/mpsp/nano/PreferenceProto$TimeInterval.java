/*
 * Holds four 64-bit numbers as a protobuf nano message, used as one of the preference value types.
 * Each field is written only when non-zero, so zero and absent read back alike, and
 * computeSerializedSize applies the same checks as writeTo.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A repeating rule: interval (1), offset (2), first occurrence (3) and last occurrence (4), in ms.
 */
public final class PreferenceProto$TimeInterval extends MessageNano {
    public long OooO0o0;
    public long OooO0o;
    public long OooO0oO;
    public long OooO0oo;

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (OooO0o0 != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, OooO0o0);
        if (OooO0o != 0L) size += CodedOutputByteBufferNano.computeInt64Size(2, OooO0o);
        if (OooO0oO != 0L) size += CodedOutputByteBufferNano.computeInt64Size(3, OooO0oO);
        if (OooO0oo != 0L) size += CodedOutputByteBufferNano.computeInt64Size(4, OooO0oo);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0o0 != 0L) output.writeInt64(1, OooO0o0);
        if (OooO0o != 0L) output.writeInt64(2, OooO0o);
        if (OooO0oO != 0L) output.writeInt64(3, OooO0oO);
        if (OooO0oo != 0L) output.writeInt64(4, OooO0oo);
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$TimeInterval mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number times 8 with varint wire type 0: 8, 16, 24 and 32 for fields 1
            // to 4.
            switch (tag) {
                case 0: return this;
                // A field that appears twice keeps its last value.
                case 8: OooO0o0 = input.readInt64(); break;
                case 16: OooO0o = input.readInt64(); break;
                case 24: OooO0oO = input.readInt64(); break;
                case 32: OooO0oo = input.readInt64(); break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
