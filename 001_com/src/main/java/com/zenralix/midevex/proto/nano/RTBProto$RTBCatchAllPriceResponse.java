/*
 * Carries an upper and a lower price as two float fields in the nano protobuf format, each written
 * only when its bits differ from those of 0f.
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
 * Catch-all prices (cents) for the lowest waterfall level.
 */
public final class RTBProto$RTBCatchAllPriceResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceResponse.class);

    /**
     * 0f means unset for either price, because a zero price is not written.
     */
    public float upperPrice;
    public float lowerPrice;

    public RTBProto$RTBCatchAllPriceResponse() {
        clear();
    }

    public RTBProto$RTBCatchAllPriceResponse clear() {
        upperPrice = 0f;
        lowerPrice = 0f;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present price costs 5 bytes (a tag byte plus 4 fixed bytes), so the whole message
        // is 0, 5 or 10 bytes; -0.0f counts as present because its bit pattern differs from 0f.
        if (Float.floatToIntBits(upperPrice) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, upperPrice);
        }
        if (Float.floatToIntBits(lowerPrice) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, lowerPrice);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (Float.floatToIntBits(upperPrice) != Float.floatToIntBits(0f)) {
            output.writeFloat(1, upperPrice);
        }
        if (Float.floatToIntBits(lowerPrice) != Float.floatToIntBits(0f)) {
            output.writeFloat(2, lowerPrice);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBCatchAllPriceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 13 is field 1 and tag 21 is field 2, both with the 32-bit fixed wire type; a
                // price sent under another wire type does not match and is skipped.
                case 13:
                    upperPrice = input.readFloat();
                    break;
                case 21:
                    lowerPrice = input.readFloat();
                    break;
                default:
                    // Unknown fields are skipped and not kept; an end-group tag returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
