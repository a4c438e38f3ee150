/*
 * Wraps a single optional nested placement message at field 1 for the nano protocol buffer
 * runtime. A null placement encodes to nothing. A present placement is written as tag byte 10, a
 * length varint and its bytes, and mergeFrom reads it back the same way until the input ends.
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
 * An RTB placement: the placement the providers bid for.
 */
public final class MideVexProto$RTBParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$RTBParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$RTBParams.class);

    /**
     * Null means absent; a freshly built or cleared instance serializes to 0 bytes.
     */
    public MideVexProto$AdsPlacement placement;

    public MideVexProto$RTBParams() {
        clear();
    }

    public MideVexProto$RTBParams clear() {
        placement = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (placement != null) {
            // With a placement whose body is 5 bytes, this adds 1 tag byte, 1 length byte and 5
            // body bytes, for 7 in total.
            size += CodedOutputByteBufferNano.computeMessageSize(1, placement);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (placement != null) {
            output.writeMessage(1, placement);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$RTBParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second occurrence of field 1 in the input merges into the same placement
                    // instance instead of replacing it.
                    if (placement == null) {
                        placement = new MideVexProto$AdsPlacement();
                    }
                    input.readMessage(placement);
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
