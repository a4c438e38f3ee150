/*
 * Holds a single int32 notification style as protobuf field 1 for nano encoding and Android
 * parcelling. The default of 0 is never written, so a message with style 0 serializes to no bytes
 * of its own and reads back as 0. Size and write steps share that check.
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
 * UMeng push notification: style 0 the big notification layout, any other the small one.
 */
public final class MideVexProto$UMengPushNotificationParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$UMengPushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$UMengPushNotificationParams.class);

    public int style;

    public MideVexProto$UMengPushNotificationParams() {
        clear();
    }

    public MideVexProto$UMengPushNotificationParams clear() {
        style = 0;
        // Marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (style != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, style);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (style != 0) {
            output.writeInt32(1, style);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$UMengPushNotificationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint. A tag of 0 ends parsing, and a repeated field keeps
            // the last value read.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    style = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped. Parsing returns early only on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
