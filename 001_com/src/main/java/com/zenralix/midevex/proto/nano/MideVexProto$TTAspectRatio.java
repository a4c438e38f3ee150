/*
 * Holds an aspect ratio as two int32 protobuf fields: field 1 is the width and field 2 the height.
 * The message can be encoded in protobuf nano form and passed through an Android Parcel.
 * computeSerializedSize and writeTo use the same nonzero checks, so the computed size always
 * matches the bytes written. A zero value is never sent, and mergeFrom reads it back as zero.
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
 * Aspect ratio width:height of an express view.
 */
public final class MideVexProto$TTAspectRatio extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$TTAspectRatio> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTAspectRatio.class);

    public int width;
    public int height;

    public MideVexProto$TTAspectRatio() {
        clear();
    }

    public MideVexProto$TTAspectRatio clear() {
        width = 0;
        height = 0;
        // Marks the cached serialized size as unknown, so the next size query recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, width);
        }
        if (height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, height);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (width != 0) {
            output.writeInt32(1, width);
        }
        if (height != 0) {
            output.writeInt32(2, height);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$TTAspectRatio mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint
            // and 16 is field 2. A tag of 0 means the input has ended. A repeated field overwrites
            // the earlier value.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    width = input.readInt32();
                    break;
                case 16:
                    height = input.readInt32();
                    break;
                default:
                    // Skips a field this message does not know. Parsing stops when the library
                    // reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
