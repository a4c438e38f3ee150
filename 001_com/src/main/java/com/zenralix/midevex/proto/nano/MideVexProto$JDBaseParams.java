/*
 * Wraps one optional nested aspect-ratio message as field 1 of a nano protobuf message. It is null
 * by default, so an empty instance serializes to zero bytes, and both the sizing and writing paths
 * skip it while it is null.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$JDBaseParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$JDBaseParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$JDBaseParams.class);

    public MideVexProto$JDAspectRatio aspectRatio;


    public MideVexProto$JDBaseParams() {
        clear();
    }

    public MideVexProto$JDBaseParams clear() {
        aspectRatio = null;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$JDBaseParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing aspect ratio is reused, so repeated field-1 entries merge: one
                    // that sets width 16 and a later one that sets height 9 leave 16 by 9.
                    if (aspectRatio == null) {
                      aspectRatio = new MideVexProto$JDAspectRatio();
                    }
                    input.readMessage(aspectRatio);
                    break;
                }
                default: {
                    // Unknown tags are skipped and not kept; parsing also stops early when
                    // parseUnknownField reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (aspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, aspectRatio);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must use the same null check as computeSerializedSize so that the written length matches
        // the computed one.
        if (aspectRatio != null) {
            output.writeMessage(1, aspectRatio);
        }
        super.writeTo(output);
    }

    
}
