/*
 * Holds the whole preference store as a protobuf nano message: a version number in field 1 and a
 * repeated list of PreferenceItem messages in field 2. parseFrom builds a store from bytes,
 * mergeFrom appends parsed items to any already held, and computeSerializedSize and writeTo apply
 * the same conditions so the computed size matches the bytes written.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The whole preference store: a data version (field 1) and the items of every page (field 2).
 */
public final class PreferenceProto$PreferenceStorage extends MessageNano {
    public long OooO0o0;
    public PreferenceProto$PreferenceItem[] OooO0o = new PreferenceProto$PreferenceItem[0];

    public static PreferenceProto$PreferenceStorage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are not a
        // valid message.
        return MessageNano.mergeFrom(new PreferenceProto$PreferenceStorage(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A version of 0 is not written, so it reads back the same as absent.
        if (OooO0o0 != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, OooO0o0);
        if (OooO0o != null) {
            // Null slots in the array are skipped both here and in writeTo.
            for (PreferenceProto$PreferenceItem item : OooO0o) {
                if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(2, item);
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0o0 != 0L) output.writeInt64(1, OooO0o0);
        if (OooO0o != null) {
            for (PreferenceProto$PreferenceItem item : OooO0o) {
                if (item != null) output.writeMessage(2, item);
            }
        }
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$PreferenceStorage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    OooO0o0 = input.readInt64();
                    break;
                case 18: {
                    // Counts this and the immediately following records with tag 18, then rewinds,
                    // so the array is sized once; e.g. 2 items held and 3 consecutive records give
                    // an array of 5 with the first 2 copied over.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int old = OooO0o == null ? 0 : OooO0o.length;
                    PreferenceProto$PreferenceItem[] items = new PreferenceProto$PreferenceItem[old + count];
                    if (old > 0) System.arraycopy(OooO0o, 0, items, 0, old);
                    for (int i = old; i < items.length; i++) {
                        items[i] = new PreferenceProto$PreferenceItem();
                        input.readMessage(items[i]);
                        // Consumes the tag before each next record but not after the last, because
                        // the outer loop's readTag reads whatever follows.
                        if (i < items.length - 1) input.readTag();
                    }
                    OooO0o = items;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
