/*
 * Carries two optional nested push-notification settings messages at field numbers 1 and 2 and
 * serializes them with the nano protocol buffer runtime. Size computation and writing both skip
 * null fields and visit them in ascending order. mergeFrom loops over tags until the input ends,
 * and the CREATOR moves instances through Android Parcels as serialized bytes.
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
 * Push-notification settings per provider.
 */
public final class MideVexProto$PushNotificationParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$PushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$PushNotificationParams.class);

    /**
     * Both fields default to null, and a null field is omitted on the wire; the two fields are
     * independent, so one, both or neither may be present.
     */
    public MideVexProto$UMengPushNotificationParams umeng;
    public MideVexProto$MtgPushNotificationParams mtgParams;

    public MideVexProto$PushNotificationParams() {
        clear();
    }

    public MideVexProto$PushNotificationParams clear() {
        umeng = null;
        mtgParams = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (umeng != null) {
            // Each present field adds one tag byte plus a length varint plus the nested size; an
            // instance with both fields null therefore serializes to 0 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, umeng);
        }
        if (mtgParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, mtgParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (umeng != null) {
            output.writeMessage(1, umeng);
        }
        if (mtgParams != null) {
            output.writeMessage(2, mtgParams);
        }
        // The nested sizes that writeMessage uses as length prefixes come from the earlier size
        // pass, so neither nested message should change between computing and writing.
        super.writeTo(output);
    }

    @Override
    public MideVexProto$PushNotificationParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is (1 << 3) | 2, field 1 with length-delimited data; a repeat occurrence
                // merges into the instance already held.
                case 10:
                    if (umeng == null) {
                        umeng = new MideVexProto$UMengPushNotificationParams();
                    }
                    input.readMessage(umeng);
                    break;
                case 18:
                    if (mtgParams == null) {
                        mtgParams = new MideVexProto$MtgPushNotificationParams();
                    }
                    input.readMessage(mtgParams);
                    break;
                // Unknown tags are skipped and not stored; only an end-group tag ends the loop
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
