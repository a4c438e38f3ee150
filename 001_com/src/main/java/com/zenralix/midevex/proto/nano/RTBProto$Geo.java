/*
 * Stores a location as a country-code string and two float coordinates, and moves it through the
 * nano protobuf wire format. Floats use the fixed 32-bit wire type, so each present coordinate
 * costs 5 bytes: one tag byte and four data bytes.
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
 * Where the device is: three-letter country code and the last known coordinates.
 */
public final class RTBProto$Geo extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$Geo> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$Geo.class);

    public String countryCode;
    public float latitude;
    public float longitude;

    public RTBProto$Geo() {
        clear();
    }

    /**
     * 0f means unset for both coordinates, so an exact zero latitude or longitude is not written,
     * though it reads back as the same 0.
     */
    public RTBProto$Geo clear() {
        countryCode = "";
        latitude = 0f;
        longitude = 0f;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, countryCode);
        }
        // Comparing bit patterns instead of values means -0.0f, whose bits differ from 0f, is
        // written while 0.0f is skipped; NaN also counts as present.
        if (Float.floatToIntBits(latitude) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, latitude);
        }
        if (Float.floatToIntBits(longitude) != Float.floatToIntBits(0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, longitude);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!countryCode.equals("")) {
            output.writeString(1, countryCode);
        }
        if (Float.floatToIntBits(latitude) != Float.floatToIntBits(0f)) {
            output.writeFloat(2, latitude);
        }
        if (Float.floatToIntBits(longitude) != Float.floatToIntBits(0f)) {
            output.writeFloat(3, longitude);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$Geo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    countryCode = input.readString();
                    break;
                // Tag 21 is field 2 with wire type 5 (32-bit fixed); tag 29 below is field 3 with
                // the same type.
                case 21:
                    latitude = input.readFloat();
                    break;
                case 29:
                    longitude = input.readFloat();
                    break;
                default:
                    // Unknown fields are skipped and not kept; an end-group tag returns the
                    // message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
