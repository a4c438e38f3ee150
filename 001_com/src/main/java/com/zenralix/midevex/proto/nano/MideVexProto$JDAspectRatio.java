/*
 * Holds a width and height pair as a two-field nano protobuf message whose defaults are both 1;
 * clear() runs from the constructor, so a new instance is 1 by 1, and values equal to the default
 * are left off the wire.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$JDAspectRatio extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$JDAspectRatio> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$JDAspectRatio.class);

    public int width;
    public int height;


    public MideVexProto$JDAspectRatio() {
        clear();
    }

    public MideVexProto$JDAspectRatio clear() {
        // Both default to 1, not 0, and the writers skip a value equal to 1. A parsed message that
        // lacks a field therefore keeps 1 only if clear() ran before mergeFrom.
        width = 1;
        height = 1;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$JDAspectRatio mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8 and 16 are fields 1 and 2 as varints; readInt32 overwrites, so the last
                // occurrence wins.
                case 8:
                    width = input.readInt32();
                    break;
                case 16:
                    height = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: width 16 and height 9 take two bytes each (tag plus a one-byte varint), 4 in
        // all, while 1 by 1 takes 0 bytes. A negative int32 takes a ten-byte varint.
        if (width != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, width);
        }
        if (height != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, height);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (width != 1) {
            output.writeInt32(1, width);
        }
        if (height != 1) {
            output.writeInt32(2, height);
        }
        super.writeTo(output);
    }

    
}
