/*
 * Defines a message with no fields: it serializes to zero bytes, and its parser skips every field
 * it meets, so any content the peer sends is read past and discarded.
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
 * The RTB service's acknowledgement of an auction result.
 */
public final class RTBProto$RTBAuctionResultResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBAuctionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultResponse.class);


    public RTBProto$RTBAuctionResultResponse() {
        clear();
    }

    public RTBProto$RTBAuctionResultResponse clear() {
        // With no fields to reset, only the cached size is invalidated.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The result is whatever the base class adds, which for a MessageNano is 0.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBAuctionResultResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Every tag other than 0 lands here and is skipped; an end-group tag returns
                // early.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
