/*
 * Holds one flag for the grid widget, choosing between the double-column feed and the plain grid,
 * and converts it to and from protobuf wire bytes. False is the default and is never written.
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
 * DP grid widget: the double-column feed or the plain grid.
 */
public final class MideVexProto$DPGridWidgetParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPGridWidgetParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPGridWidgetParams.class);

    /**
     * Field 1 as a varint. False, which `clear` sets, means the plain grid.
     */
    public boolean doubleFeed;

    public MideVexProto$DPGridWidgetParams() {
        clear();
    }

    public MideVexProto$DPGridWidgetParams clear() {
        doubleFeed = false;
        // Marks the cached size stale so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // True adds 2 bytes (tag plus value). False adds nothing, so an unset flag and an explicit
        // false look the same on the wire.
        if (doubleFeed) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, doubleFeed);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (doubleFeed) {
            output.writeBool(1, doubleFeed);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPGridWidgetParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 = 1 << 3 | 0, the varint form of field 1.
                case 8:
                    doubleFeed = input.readBool();
                    break;
                default:
                    // Skips fields this message does not know; a false result stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
