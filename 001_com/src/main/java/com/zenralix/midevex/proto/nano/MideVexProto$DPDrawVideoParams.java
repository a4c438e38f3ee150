/*
 * Holds two on/off flags for the draw-video widget and converts them to and from protobuf wire
 * bytes. Each flag is written only when true, so the default message serializes to zero bytes.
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
 * DP draw video: close button hidden, and the light progress bar or the dark one.
 */
public final class MideVexProto$DPDrawVideoParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPDrawVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPDrawVideoParams.class);

    /**
     * Field 1, carried as a varint on the wire.
     */
    public boolean hideClose;
    public boolean lightProgressBar;

    public MideVexProto$DPDrawVideoParams() {
        clear();
    }

    public MideVexProto$DPDrawVideoParams clear() {
        hideClose = false;
        lightProgressBar = false;
        // -1 marks the cached size as not yet computed, so it is recalculated after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each true flag costs 2 bytes: one for the tag and one for the value. Both flags true
        // gives 4 bytes, and both false gives only what the base class adds.
        if (hideClose) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, hideClose);
        }
        if (lightProgressBar) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, lightProgressBar);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (hideClose) {
            output.writeBool(1, hideClose);
        }
        if (lightProgressBar) {
            output.writeBool(2, lightProgressBar);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPDrawVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, both with varint wire type 0. Any
                // nonzero varint reads back as true.
                case 8:
                    hideClose = input.readBool();
                    break;
                case 16:
                    lightProgressBar = input.readBool();
                    break;
                default:
                    // Unknown fields are skipped and lost; a false result ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
