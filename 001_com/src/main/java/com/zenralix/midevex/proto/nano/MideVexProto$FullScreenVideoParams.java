/*
 * Carries the settings for a full-screen video request: five nested settings messages and a mute
 * flag. It converts them to and from protobuf wire bytes. `clear` creates three of the nested
 * messages and leaves the other two null. Non-null messages and a true `muted` are written in
 * field-number order. `mergeFrom` fills the nested messages in place, creating them only when they
 * are null.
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
 * Full-screen video parameters.
 */
public final class MideVexProto$FullScreenVideoParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$FullScreenVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$FullScreenVideoParams.class);

    /**
     * Public fields: null leaves a message out of the output, while any non-null message is
     * written even if its contents are all defaults.
     */
    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    public boolean muted;
    public MideVexProto$GDTVideoOption gdtVideoOption;

    public MideVexProto$FullScreenVideoParams() {
        clear();
    }

    /**
     * After this, `mediaCacheParams`, `ttExpressParams` and `orientationParams` are fresh
     * instances and the remaining messages are null. As a result, a cleared instance still emits
     * fields 1 to 3. -1 marks the cached size stale.
     */
    public MideVexProto$FullScreenVideoParams clear() {
        mediaCacheParams = new MideVexProto$MediaCacheParams();
        ttExpressParams = new MideVexProto$TTExpressParams();
        orientationParams = new MideVexProto$TTOrientationParams();
        ttAspectRatio = null;
        muted = false;
        gdtVideoOption = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null message adds its tag, a varint length and its nested size. The checks here
        // must match `writeTo` exactly.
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
        // `muted` adds 2 bytes when true and nothing when false.
        if (muted != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, muted);
        }
        if (gdtVideoOption != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, gdtVideoOption);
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
        if (muted != false) {
            output.writeBool(5, muted);
        }
        if (gdtVideoOption != null) {
            output.writeMessage(6, gdtVideoOption);
        }
        // Runs after fields 1 to 6 are written.
        super.writeTo(output);
    }

    @Override
    public MideVexProto$FullScreenVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1 << 3 | 2. The bytes are merged into the existing instance, so after
                // `clear` the data lands in the fresh object created there rather than a new one.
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
                // Tag 40 = 5 << 3 | 0, the varint for field 5; any nonzero value reads as true.
                case 40:
                    muted = input.readBool();
                    break;
                // Tag 50 = 6 << 3 | 2. Because `clear` leaves `gdtVideoOption` null, the instance
                // is created here on first sight.
                case 50:
                    if (gdtVideoOption == null) {
                        gdtVideoOption = new MideVexProto$GDTVideoOption();
                    }
                    input.readMessage(gdtVideoOption);
                    break;
                default:
                    // Skips fields this message does not know; a false result ends the read early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
