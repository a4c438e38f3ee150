/*
 * Keeps a single boolean as protocol buffer field 1 and converts it to bytes, from bytes, and
 * through a Parcel via the creator. Only true is written, taking two bytes (tag 8 and the value
 * 1), so an empty input and an explicit false both parse to false.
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
 * Whether the ad is preloaded (cached) before it counts as loaded.
 */
public final class MideVexProto$MediaCacheParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$MediaCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$MediaCacheParams.class);

    public boolean preload;

    public MideVexProto$MediaCacheParams() {
        clear();
    }

    public MideVexProto$MediaCacheParams clear() {
        preload = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Comparing against false is the same as testing the flag; the test must match the one in
        // writeTo so that the computed size equals the bytes written.
        if (preload != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, preload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (preload != false) {
            output.writeBool(1, preload);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$MediaCacheParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Any non-zero varint sets the flag; an instance already set to true stays
                    // true when field 1 is absent from the input.
                    preload = input.readBool();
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
