/*
 * Holds an entry id and an enabled flag as a nano protobuf message. The id is always written, even
 * when it is 0, while the flag defaults to true and is written only when false.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$KSContentEntryParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KSContentEntryParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KSContentEntryParams.class);


    public long entryId;
    public boolean enabled;


    public MideVexProto$KSContentEntryParams() {
        clear();
    }

    public MideVexProto$KSContentEntryParams clear() {
        entryId = 0L;
        enabled = true;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$KSContentEntryParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Tag 8 is field 1 as a varint; readInt64 reads the full 64-bit value, and the
                    // last occurrence wins.
                    entryId = input.readInt64();
                    break;
                }
                case 16: {
                    enabled = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // There is no default check: an id of 0 still costs 2 bytes (tag plus a one-byte varint),
        // and a negative id takes a ten-byte varint, 11 bytes in all.
        size += CodedOutputByteBufferNano.computeInt64Size(1, entryId);
        // enabled is counted only when false, adding 2 bytes, so a default instance is 2 bytes
        // long.
        if (!enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The unconditional write matches the unconditional count in computeSerializedSize.
        output.writeInt64(1, entryId);
        if (!enabled) {
            output.writeBool(2, enabled);
        }
        super.writeTo(output);
    }

    
}
