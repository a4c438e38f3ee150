/*
 * Wraps one int32 setting as protocol buffer field 1, with the usual size, write and merge methods
 * and a Parcelable creator. A value of 0 is dropped from the output, so a reader sees the cleared
 * default of 0 whether the sender set 0 or nothing. mergeFrom keeps the existing value when field
 * 1 is missing.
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
 * Klevin splash settings: how long the SDK may wait for an ad.
 */
public final class MideVexProto$KlevinSplashParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KlevinSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KlevinSplashParams.class);
    /**
     * No unit or bound is checked here; e.g. 3000 encodes as tag 8 plus a two-byte varint, 3 bytes
     * in total.
     */
    public int waitTime;

    public MideVexProto$KlevinSplashParams() {
        clear();
    }

    public MideVexProto$KlevinSplashParams clear() {
        waitTime = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (waitTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, waitTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (waitTime != 0) {
            output.writeInt32(1, waitTime);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$KlevinSplashParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readInt32 accepts a ten-byte varint, so negative values sent by the other
                    // side arrive intact.
                    waitTime = input.readInt32();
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
