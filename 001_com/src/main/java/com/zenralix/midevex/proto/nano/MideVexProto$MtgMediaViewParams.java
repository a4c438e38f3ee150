/*
 * Holds seven display and playback flags plus one 64-bit value as protocol buffer fields 1 to 8,
 * and converts them to and from the wire format and a Parcel via the creator. The native express
 * and push notification messages nest it as their field 3 and build it on demand while parsing.
 * Each field is sent only when it differs from its cleared default of false or 0, and
 * computeSerializedSize and writeTo test identical conditions in the same order.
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
 * Mintegral media view settings: full screen, loop, refresh, screen change, progress and sound indicator, sound on, and the full-screen background colour.
 */
public final class MideVexProto$MtgMediaViewParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$MtgMediaViewParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$MtgMediaViewParams.class);
    public boolean allowFullScreen;
    public boolean allowLoopPlay;
    public boolean allowVideoRefresh;
    public boolean allowScreenChange;
    public boolean progressVisibility;
    public boolean soundIndicatorVisibility;
    public boolean videoSoundOnOff;
    /**
     * Held as a long and sent as int64, so the full 64-bit value survives; e.g. 4294967295 takes a
     * five-byte varint plus one tag byte, 6 bytes, and a negative value takes 10 bytes plus the
     * tag.
     */
    public long fullScreenBackgroundColor;

    public MideVexProto$MtgMediaViewParams() {
        clear();
    }

    public MideVexProto$MtgMediaViewParams clear() {
        allowFullScreen = false;
        allowLoopPlay = false;
        allowVideoRefresh = false;
        allowScreenChange = false;
        progressVisibility = false;
        soundIndicatorVisibility = false;
        videoSoundOnOff = false;
        // 0L is both the default and the value left off the wire, so a sent 0 and an absent field
        // look the same to the reader.
        fullScreenBackgroundColor = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // With all seven flags true and the long at 0, this adds seven fields of 2 bytes each, 14
        // bytes beyond the superclass part.
        int size = super.computeSerializedSize();
        if (allowFullScreen) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, allowFullScreen);
        }
        if (allowLoopPlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, allowLoopPlay);
        }
        if (allowVideoRefresh) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, allowVideoRefresh);
        }
        if (allowScreenChange) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, allowScreenChange);
        }
        if (progressVisibility) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, progressVisibility);
        }
        if (soundIndicatorVisibility) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, soundIndicatorVisibility);
        }
        if (videoSoundOnOff) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, videoSoundOnOff);
        }
        if (fullScreenBackgroundColor != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, fullScreenBackgroundColor);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (allowFullScreen) {
            output.writeBool(1, allowFullScreen);
        }
        if (allowLoopPlay) {
            output.writeBool(2, allowLoopPlay);
        }
        if (allowVideoRefresh) {
            output.writeBool(3, allowVideoRefresh);
        }
        if (allowScreenChange) {
            output.writeBool(4, allowScreenChange);
        }
        if (progressVisibility) {
            output.writeBool(5, progressVisibility);
        }
        if (soundIndicatorVisibility) {
            output.writeBool(6, soundIndicatorVisibility);
        }
        if (videoSoundOnOff) {
            output.writeBool(7, videoSoundOnOff);
        }
        if (fullScreenBackgroundColor != 0L) {
            output.writeInt64(8, fullScreenBackgroundColor);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$MtgMediaViewParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Parsing does not clear first, so flags absent from the input keep whatever the instance
        // already held.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    allowFullScreen = input.readBool();
                    break;
                case 16:
                    allowLoopPlay = input.readBool();
                    break;
                case 24:
                    allowVideoRefresh = input.readBool();
                    break;
                case 32:
                    allowScreenChange = input.readBool();
                    break;
                case 40:
                    progressVisibility = input.readBool();
                    break;
                case 48:
                    soundIndicatorVisibility = input.readBool();
                    break;
                case 56:
                    videoSoundOnOff = input.readBool();
                    break;
                // Tag 64 is field 8 with the varint wire type (8 << 3 | 0); readInt64 reads up to
                // ten bytes into the long.
                case 64:
                    fullScreenBackgroundColor = input.readInt64();
                    break;
                default:
                    // Unknown tags are skipped and not kept; an end-group tag ends parsing early
                    // with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
