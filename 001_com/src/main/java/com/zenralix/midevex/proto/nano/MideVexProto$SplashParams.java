/*
 * Groups the settings for one ad request: six optional nested messages at fields 1 to 6, a string
 * at field 7 and a flag at field 8. These are encoded with the nano protocol buffer runtime. Every
 * nested field defaults to null, the string to empty and the flag to false, and none of these
 * defaults is written. mergeFrom reads tags until the input ends, merging nested messages and
 * overwriting the string and the flag.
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
 * Splash ad parameters, per provider.
 */
public final class MideVexProto$SplashParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$SplashParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$SplashParams.class);

    /**
     * All six nested fields start null and are encoded only once assigned or parsed; assigning an
     * empty instance still costs 2 bytes on the wire.
     */
    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    public MideVexProto$GDTSplashParams gdtSplashParams;
    public MideVexProto$KlevinSplashParams klevin;
    /**
     * Defaults to empty and must stay non-null, because sizing and writing call equals on it.
     */
    public String unitId;
    /**
     * Encoded only when true, as tag 64 followed by one varint byte.
     */
    public boolean useDialogFrame;

    public MideVexProto$SplashParams() {
        clear();
    }

    /**
     * Resets all eight fields to their defaults and invalidates the cached size, so the instance
     * can be refilled by a later mergeFrom.
     */
    public MideVexProto$SplashParams clear() {
        mediaCacheParams = null;
        ttExpressParams = null;
        orientationParams = null;
        ttAspectRatio = null;
        gdtSplashParams = null;
        klevin = null;
        unitId = "";
        useDialogFrame = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        if (ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, ttExpressParams);
        }
        if (orientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, ttAspectRatio);
        }
        if (gdtSplashParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, gdtSplashParams);
        }
        if (klevin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, klevin);
        }
        // A unit id of 8 ASCII characters adds 1 tag byte, 1 length byte and 8 content bytes, for
        // 10 bytes.
        if (!unitId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, unitId);
        }
        // This plain truth test is equivalent to the != false checks in the sibling messages; only
        // true adds its 2 bytes.
        if (useDialogFrame) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, useDialogFrame);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mediaCacheParams != null) {
            output.writeMessage(1, mediaCacheParams);
        }
        if (ttExpressParams != null) {
            output.writeMessage(2, ttExpressParams);
        }
        if (orientationParams != null) {
            output.writeMessage(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            output.writeMessage(4, ttAspectRatio);
        }
        if (gdtSplashParams != null) {
            output.writeMessage(5, gdtSplashParams);
        }
        if (klevin != null) {
            output.writeMessage(6, klevin);
        }
        // Fields are written in ascending order, with the same checks as the size pass, so the
        // byte count matches what computeSerializedSize reported.
        if (!unitId.equals("")) {
            output.writeString(7, unitId);
        }
        if (useDialogFrame) {
            output.writeBool(8, useDialogFrame);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$SplashParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (mediaCacheParams == null) {
                        mediaCacheParams = new MideVexProto$MediaCacheParams();
                    }
                    input.readMessage(mediaCacheParams);
                    break;
                case 18:
                    if (ttExpressParams == null) {
                        ttExpressParams = new MideVexProto$TTExpressParams();
                    }
                    input.readMessage(ttExpressParams);
                    break;
                case 26:
                    if (orientationParams == null) {
                        orientationParams = new MideVexProto$TTOrientationParams();
                    }
                    input.readMessage(orientationParams);
                    break;
                case 34:
                    if (ttAspectRatio == null) {
                        ttAspectRatio = new MideVexProto$TTAspectRatio();
                    }
                    input.readMessage(ttAspectRatio);
                    break;
                case 42:
                    if (gdtSplashParams == null) {
                        gdtSplashParams = new MideVexProto$GDTSplashParams();
                    }
                    input.readMessage(gdtSplashParams);
                    break;
                case 50:
                    if (klevin == null) {
                        klevin = new MideVexProto$KlevinSplashParams();
                    }
                    input.readMessage(klevin);
                    break;
                // 58 is (7 << 3) | 2, the length-delimited string; the last occurrence in the
                // input wins.
                case 58:
                    unitId = input.readString();
                    break;
                // 64 is (8 << 3) | 0, field 8 as a varint, read as false for 0 and true for any
                // other value.
                case 64:
                    useDialogFrame = input.readBool();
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
