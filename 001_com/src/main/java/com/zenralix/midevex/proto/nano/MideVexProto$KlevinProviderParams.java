/*
 * Stores a single int32 setting, maps it to protocol buffer field 1 and back, and uses a
 * Parcelable creator to pass it in a Parcel. The value 0 is both the cleared default and the value
 * left off the wire, so after a round trip 0 and an absent field cannot be told apart.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Klevin provider settings: the network types the SDK may load on.
 */
public final class MideVexProto$KlevinProviderParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KlevinProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KlevinProviderParams.class);
    /**
     * Only the number is kept, and no set of allowed values is enforced; e.g. 3 is written as tag
     * 8 plus one value byte, 2 bytes in total.
     */
    public int networkType;

    public MideVexProto$KlevinProviderParams() {
        clear();
    }

    public MideVexProto$KlevinProviderParams clear() {
        networkType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (networkType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, networkType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (networkType != 0) {
            output.writeInt32(1, networkType);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$KlevinProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 with the varint wire type; the last occurrence in the input
                    // wins.
                    networkType = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
