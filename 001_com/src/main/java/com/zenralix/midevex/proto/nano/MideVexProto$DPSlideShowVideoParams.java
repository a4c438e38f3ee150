/*
 * Holds two on/off flags for the video card: one hides the title and one chooses the small-video
 * card over the plain one. It converts them to and from protobuf wire bytes and writes only the
 * flags that are true.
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
 * DP video card: title hidden, and the small-video card or the plain one.
 */
public final class MideVexProto$DPSlideShowVideoParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPSlideShowVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPSlideShowVideoParams.class);

    /**
     * Field 1, sent as a varint only when true.
     */
    public boolean hideTitle;
    /**
     * Field 2, also a varint. False, the default after `clear`, means the plain card.
     */
    public boolean smallVideo;

    public MideVexProto$DPSlideShowVideoParams() {
        clear();
    }

    public MideVexProto$DPSlideShowVideoParams clear() {
        hideTitle = false;
        smallVideo = false;
        // Marks the cached size stale so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each true flag adds 2 bytes (tag plus value), so both true gives 4.
        if (hideTitle) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, hideTitle);
        }
        if (smallVideo) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, smallVideo);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (hideTitle) {
            output.writeBool(1, hideTitle);
        }
        if (smallVideo) {
            output.writeBool(2, smallVideo);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPSlideShowVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, both varints; any nonzero value reads as
                // true.
                case 8:
                    hideTitle = input.readBool();
                    break;
                case 16:
                    smallVideo = input.readBool();
                    break;
                default:
                    // Skips fields it does not recognise, and returns early when the helper
                    // reports false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
