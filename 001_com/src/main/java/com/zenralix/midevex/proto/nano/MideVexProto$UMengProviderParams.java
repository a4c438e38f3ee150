/*
 * Holds two string settings, a channel (field 1) and a message secret (field 2), for protobuf nano
 * encoding and Android parcelling. Both start as empty strings. The size and write steps leave out
 * any field still empty, so an unset field adds no bytes and reads back empty. mergeFrom
 * overwrites each string with the last value read.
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
 * Channel and message secret of the UMeng SDK.
 */
public final class MideVexProto$UMengProviderParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$UMengProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$UMengProviderParams.class);

    public String channel;
    public String messageSecret;

    public MideVexProto$UMengProviderParams() {
        clear();
    }

    public MideVexProto$UMengProviderParams clear() {
        // The size and write checks call equals on these fields, so they are set to empty here
        // rather than left null.
        channel = "";
        messageSecret = "";
        // Marks the cached serialized size as unknown, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each string costs its tag, a length prefix and its UTF-8 bytes. The check here must
        // match the one in writeTo.
        if (!channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, channel);
        }
        if (!messageSecret.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, messageSecret);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!channel.equals("")) {
            output.writeString(1, channel);
        }
        if (!messageSecret.equals("")) {
            output.writeString(2, messageSecret);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$UMengProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 10 and 18 are fields 1 and 2, length-delimited as strings. A tag of 0 ends
            // parsing, and unknown tags are skipped.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    channel = input.readString();
                    break;
                case 18:
                    messageSecret = input.readString();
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
