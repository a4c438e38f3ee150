/*
 * Holds an app id and a channel string for the DP content provider and converts them to and from
 * protobuf wire bytes. Each string is written only when it differs from the value `clear` assigns.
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
 * App id and channel of the DP content SDK and its AppLog.
 */
public final class MideVexProto$DPProviderParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPProviderParams.class);

    /**
     * Field 1, length-delimited. Like `channel`, it is never null after construction, and the
     * methods below call `equals` on it directly.
     */
    public String appId;
    public String channel;

    public MideVexProto$DPProviderParams() {
        clear();
    }

    public MideVexProto$DPProviderParams clear() {
        appId = "";
        channel = "";
        // Marks the cached size stale so a later size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each written string costs a tag byte, a varint length, and its UTF-8 bytes. For example,
        // an id of 6 ASCII characters adds 1 + 1 + 6 = 8 bytes.
        if (!appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, appId);
        }
        if (!channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, channel);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!appId.equals("")) {
            output.writeString(1, appId);
        }
        if (!channel.equals("")) {
            output.writeString(2, channel);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1 << 3 | 2 (field 1, length-delimited) and tag 18 = 2 << 3 | 2 (field
                // 2). A later occurrence overwrites an earlier one.
                case 10:
                    appId = input.readString();
                    break;
                case 18:
                    channel = input.readString();
                    break;
                default:
                    // Other fields are skipped and dropped; a false result ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
