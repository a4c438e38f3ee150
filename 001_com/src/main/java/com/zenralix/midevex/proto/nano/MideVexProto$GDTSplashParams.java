/*
 * Holds one boolean flag and converts it to and from the protocol buffer wire format, and into an
 * Android Parcel through the creator. The constructor calls clear, so a new instance starts at
 * false with no cached size. computeSerializedSize and writeTo must test the same condition so
 * that the reported length matches the bytes written. mergeFrom reads tags until the input ends.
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
 * GDT splash settings: whether the splash may zoom out into a floating view when it is dismissed.
 */
public final class MideVexProto$GDTSplashParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$GDTSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$GDTSplashParams.class);

    /**
     * Written as field 1 only when true; false produces no bytes, so an absent field and false
     * read back the same.
     */
    public boolean zoomOut;

    public MideVexProto$GDTSplashParams() {
        clear();
    }

    public MideVexProto$GDTSplashParams clear() {
        zoomOut = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (zoomOut) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, zoomOut);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (zoomOut) {
            output.writeBool(1, zoomOut);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$GDTSplashParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
                case 8:
                    zoomOut = input.readBool();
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
