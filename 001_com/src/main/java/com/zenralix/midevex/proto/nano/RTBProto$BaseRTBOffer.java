/*
 * Holds a bid offer for protobuf nano encoding and Android parcelling: three floats, an int32 flag
 * set, a nested placement message and a string token. Size and write steps skip each field at its
 * default, using the same checks so the computed size matches the bytes written. The two ratios
 * default to 1, so they are sent only when they differ from 1, while the price is sent only when
 * nonzero. mergeFrom fills the placement lazily and merges repeated placement entries into one
 * instance.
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
 * A bid offer: price in cents, the ratios that widen a level's ecpm range for it, placement flags (1 skip the provider's static entries, 2 those at or below it, 8 place above the lowest level) and the placement to load.
 */
public final class RTBProto$BaseRTBOffer extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<RTBProto$BaseRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaseRTBOffer.class);

    public float price;
    public float upperRatio;
    public float lowerRatio;
    public int flags;
    public MideVexProto$AdsPlacement placement;
    public String token;

    public RTBProto$BaseRTBOffer() {
        clear();
    }

    public RTBProto$BaseRTBOffer clear() {
        price = 0f;
        // Ratios default to 1, not 0, so a reader that gets no ratio field still sees 1.
        upperRatio = 1f;
        lowerRatio = 1f;
        flags = 0;
        placement = null;
        token = "";
        // Marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The comparison is on bit patterns rather than ==, so -0f counts as different from 0f and
        // is written.
        if (Float.floatToIntBits(price) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, price);
        }
        // For example, an upper ratio of 1.5 is written as field 2, while exactly 1 is left out
        // and reads back as the default.
        if (Float.floatToIntBits(upperRatio) != Float.floatToIntBits(1f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, upperRatio);
        }
        if (Float.floatToIntBits(lowerRatio) != Float.floatToIntBits(1f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, lowerRatio);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, flags);
        }
        if (placement != null) {
            // Null marks the placement as absent. A set placement adds its tag, a length prefix
            // and its own size.
            size += CodedOutputByteBufferNano.computeMessageSize(5, placement);
        }
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, token);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (Float.floatToIntBits(price) != Float.floatToIntBits(0f)) {
            output.writeFloat(1, price);
        }
        if (Float.floatToIntBits(upperRatio) != Float.floatToIntBits(1f)) {
            output.writeFloat(2, upperRatio);
        }
        if (Float.floatToIntBits(lowerRatio) != Float.floatToIntBits(1f)) {
            output.writeFloat(3, lowerRatio);
        }
        if (flags != 0) {
            output.writeInt32(4, flags);
        }
        if (placement != null) {
            output.writeMessage(5, placement);
        }
        if (!token.equals("")) {
            output.writeString(6, token);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$BaseRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 13, 21 and 29 are fields 1 to 3 in 32-bit fixed form (field number times 8 plus
            // 5), as floats are encoded. Tag 32 is field 4 as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    price = input.readFloat();
                    break;
                case 21:
                    upperRatio = input.readFloat();
                    break;
                case 29:
                    lowerRatio = input.readFloat();
                    break;
                case 32:
                    flags = input.readInt32();
                    break;
                case 42:
                    // Tag 42 is field 5, length-delimited. A second occurrence merges into the
                    // existing placement instead of replacing it.
                    if (placement == null) {
                        placement = new MideVexProto$AdsPlacement();
                    }
                    input.readMessage(placement);
                    break;
                // Tag 50 is field 6, the token string. The last value read wins.
                case 50:
                    token = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. Parsing stops only when the library reports an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
