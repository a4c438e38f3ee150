/*
 * Nano protobuf message with two int32 fields, adsType (field 1) and timeout (field 2), made
 * Parcelable through CREATOR. clear resets both to 0 and marks the cached size unknown.
 * computeSerializedSize and writeTo both skip a field that is 0, so they must stay in step.
 * mergeFrom reads tags until the end of input.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * How long (seconds) a loaded ad of one ads type stays usable.
 */
public final class MideVexProto$AdsCacheParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$AdsCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$AdsCacheParams.class);

    /**
     * Shared zero-length array that other messages use as an empty repeated field. It is built
     * lazily with double-checked locking, and volatile makes the published reference visible to
     * other threads.
     */
    private static volatile MideVexProto$AdsCacheParams[] emptyArray;

    public static MideVexProto$AdsCacheParams[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$AdsCacheParams[0];
                }
            }
        }
        return emptyArray;
    }

    public int adsType;
    public int timeout;

    public MideVexProto$AdsCacheParams() {
        clear();
    }

    public MideVexProto$AdsCacheParams clear() {
        adsType = 0;
        timeout = 0;
        // A cached size of -1 tells the nano runtime the encoded size must be recomputed before
        // the message is serialized.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero value is left out, so a reader cannot tell a timeout of 0 from a missing one;
        // both decode as 0.
        if (adsType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, adsType);
        }
        if (timeout != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, timeout);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (adsType != 0) {
            output.writeInt32(1, adsType);
        }
        if (timeout != 0) {
            output.writeInt32(2, timeout);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$AdsCacheParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3 plus the wire type. So 8 is field 1
            // as a varint and 16 is field 2 as a varint, while 0 marks the end of the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    adsType = input.readInt32();
                    break;
                case 16:
                    timeout = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped so data with extra fields still parses. A false
                    // result, as for an end-group tag, ends this message early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
