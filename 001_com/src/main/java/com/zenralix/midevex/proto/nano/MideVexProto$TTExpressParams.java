/*
 * Holds an express-view flag and a button type for protobuf nano encoding and Android parcelling.
 * Size and write steps share the same default checks, so a false flag and a zero type add no
 * bytes. mergeFrom reads fields until the input ends, and each omitted field keeps its cleared
 * default.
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
 * Whether the ad is requested as an express (rendered) view, and the splash button type.
 */
public final class MideVexProto$TTExpressParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$TTExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTExpressParams.class);

    public boolean expressView;
    public int buttonType;

    public MideVexProto$TTExpressParams() {
        clear();
    }

    public MideVexProto$TTExpressParams clear() {
        expressView = false;
        buttonType = 0;
        // Marks the cached serialized size as unknown, so a later size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false flag is left off the wire, matching the check in writeTo, and a reader then gets
        // the default false.
        if (expressView != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, expressView);
        }
        if (buttonType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, buttonType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (expressView != false) {
            output.writeBool(1, expressView);
        }
        if (buttonType != 0) {
            output.writeInt32(2, buttonType);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$TTExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint, read as a bool, and tag 16 is field 2 as a varint. A
            // tag of 0 ends parsing. When a field is repeated in the input, the last value wins.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    expressView = input.readBool();
                    break;
                case 16:
                    buttonType = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped. Parsing returns early only when the library
                    // reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
