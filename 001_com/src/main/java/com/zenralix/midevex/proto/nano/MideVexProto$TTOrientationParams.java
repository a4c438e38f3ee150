/*
 * Holds one int32 orientation as protobuf field 1 for nano encoding and Android parcelling. Zero
 * is the default, so it is never written and reads back as zero when absent. Size and write steps
 * share that check, so the computed size matches the bytes.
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
 * Requested screen orientation (0 = vertical).
 */
public final class MideVexProto$TTOrientationParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$TTOrientationParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTOrientationParams.class);

    public int orientation;

    public MideVexProto$TTOrientationParams() {
        clear();
    }

    public MideVexProto$TTOrientationParams clear() {
        orientation = 0;
        // Marks the cached serialized size as unknown, so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (orientation != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, orientation);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (orientation != 0) {
            output.writeInt32(1, orientation);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$TTOrientationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint. A tag of 0 means the input has ended, and unknown tags
            // are skipped by the library.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    orientation = input.readInt32();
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
