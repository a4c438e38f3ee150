/*
 * Combines a string, an int32 and a nested media view message as protocol buffer fields 1 to 3,
 * with a Parcelable creator for Parcel transport. Size computation and writing check the same
 * three conditions: a non-empty string, a non-zero int and a non-null message. Parsing fills the
 * scalars directly, creates the nested message only when field 3 first appears, and then merges
 * into it.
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
 * Mintegral native express settings: the unit id, the display style and the media view settings.
 */
public final class MideVexProto$MtgNativeExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$MtgNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$MtgNativeExpressParams.class);
    /**
     * Must stay non-null: computeSerializedSize and writeTo call equals on it, so a null value
     * throws NullPointerException.
     */
    public String unitId;
    public int displayStyle;
    /**
     * Presence depends on null, not on content: an all-default instance is still written as tag 26
     * plus a zero length, 2 bytes, and parses back as a non-null empty instance.
     */
    public MideVexProto$MtgMediaViewParams mediaViewParams;

    public MideVexProto$MtgNativeExpressParams() {
        clear();
    }

    public MideVexProto$MtgNativeExpressParams clear() {
        unitId = "";
        displayStyle = 0;
        mediaViewParams = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The string size counts UTF-8 bytes: "abc" gives 1 tag byte, 1 length byte and 3 data
        // bytes, 5 in all.
        if (!unitId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, unitId);
        }
        if (displayStyle != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, displayStyle);
        }
        if (mediaViewParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, mediaViewParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!unitId.equals("")) {
            output.writeString(1, unitId);
        }
        if (displayStyle != 0) {
            output.writeInt32(2, displayStyle);
        }
        if (mediaViewParams != null) {
            output.writeMessage(3, mediaViewParams);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$MtgNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    unitId = input.readString();
                    break;
                case 16:
                    displayStyle = input.readInt32();
                    break;
                case 26:
                    // Reusing the existing instance means repeated field 3 entries, or a merge
                    // into an object that already holds media view settings, combine field by
                    // field instead of replacing each other.
                    if (mediaViewParams == null) {
                        mediaViewParams = new MideVexProto$MtgMediaViewParams();
                    }
                    input.readMessage(mediaViewParams);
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
