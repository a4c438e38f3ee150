/*
 * Bundles content feed settings per source into two optional nested messages and one flag, and
 * encodes them as protobuf fields 1 to 3. Nested messages are written only when non-null and sized
 * by their own code, so their cost includes their full contents. mergeFrom builds a nested message
 * the first time its tag appears and merges later occurrences into it.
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
 * Content-express settings per provider.
 */
public final class MideVexProto$ContentExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$ContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$ContentExpressParams.class);

    public MideVexProto$DPContentExpressParams dpParams;
    public boolean immediateLoad;
    public MideVexProto$BaiduContentParams baidu;

    public MideVexProto$ContentExpressParams() {
        clear();
    }

    public MideVexProto$ContentExpressParams clear() {
        // Both nested fields go back to null, so a cleared message writes nothing of its own; the
        // old child objects are dropped, not cleared.
        dpParams = null;
        immediateLoad = false;
        baidu = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (dpParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, dpParams);
        }
        if (immediateLoad) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, immediateLoad);
        }
        // The size of baidu includes its whole channel array, since its computeSerializedSize
        // walks every channel.
        if (baidu != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, baidu);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (dpParams != null) {
            output.writeMessage(1, dpParams);
        }
        if (immediateLoad) {
            output.writeBool(2, immediateLoad);
        }
        if (baidu != null) {
            output.writeMessage(3, baidu);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$ContentExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 and 26 field 3, both length-delimited; 16 is field 2 as a varint.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (dpParams == null) {
                        dpParams = new MideVexProto$DPContentExpressParams();
                    }
                    input.readMessage(dpParams);
                    break;
                case 16:
                    immediateLoad = input.readBool();
                    break;
                case 26:
                    // A second field-3 entry merges into the existing object, so its channels are
                    // appended to those already read.
                    if (baidu == null) {
                        baidu = new MideVexProto$BaiduContentParams();
                    }
                    input.readMessage(baidu);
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
