/*
 * Carries six flags and four int32 values as protocol buffer fields 1 to 10, and moves them
 * through a Parcel via the creator. clear resets every field to false or 0, and those are the
 * values the serializer omits, so a new or cleared object serializes to zero bytes of its own.
 * computeSerializedSize and writeTo walk the fields in the same order under the same conditions.
 * mergeFrom maps each tag back to its field.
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
 * GDT video settings: the SDK video option flags and video duration range in seconds, and the download confirm policy.
 */
public final class MideVexProto$GDTVideoOption extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$GDTVideoOption> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$GDTVideoOption.class);

    public boolean autoPlayMuted;
    /**
     * A plain int32 in field 2; a negative value costs ten varint bytes, e.g. computeInt32Size(2,
     * -1) is 1 tag byte plus 10, 11 in all.
     */
    public int autoPlayPolicy;
    public boolean needProgressBar;
    public boolean needCoverImage;
    public boolean enableDetailPage;
    public boolean enableUserControl;
    public boolean detailPageMuted;
    /**
     * No check ties minVideoDuration to maxVideoDuration: each is stored and sent as given, and 0
     * is never written.
     */
    public int minVideoDuration;
    public int maxVideoDuration;
    public int downloadPolicy;

    public MideVexProto$GDTVideoOption() {
        clear();
    }

    public MideVexProto$GDTVideoOption clear() {
        autoPlayMuted = false;
        autoPlayPolicy = 0;
        needProgressBar = false;
        needCoverImage = false;
        enableDetailPage = false;
        enableUserControl = false;
        detailPageMuted = false;
        minVideoDuration = 0;
        maxVideoDuration = 0;
        downloadPolicy = 0;
        // Setting cachedSize to -1 marks no size as cached, so the next size request computes it
        // afresh instead of reusing a stale figure.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the superclass size and adds one tag byte plus the value for each
        // non-default field; e.g. autoPlayMuted true and minVideoDuration 30 add 2 + 2 = 4 bytes.
        int size = super.computeSerializedSize();
        if (autoPlayMuted) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, autoPlayMuted);
        }
        if (autoPlayPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, autoPlayPolicy);
        }
        if (needProgressBar) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, needProgressBar);
        }
        if (needCoverImage) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, needCoverImage);
        }
        if (enableDetailPage) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, enableDetailPage);
        }
        if (enableUserControl) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, enableUserControl);
        }
        if (detailPageMuted) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, detailPageMuted);
        }
        if (minVideoDuration != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, minVideoDuration);
        }
        if (maxVideoDuration != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, maxVideoDuration);
        }
        if (downloadPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, downloadPolicy);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number; any condition changed here must be mirrored in
        // computeSerializedSize, or the written length and the computed size disagree.
        if (autoPlayMuted) {
            output.writeBool(1, autoPlayMuted);
        }
        if (autoPlayPolicy != 0) {
            output.writeInt32(2, autoPlayPolicy);
        }
        if (needProgressBar) {
            output.writeBool(3, needProgressBar);
        }
        if (needCoverImage) {
            output.writeBool(4, needCoverImage);
        }
        if (enableDetailPage) {
            output.writeBool(5, enableDetailPage);
        }
        if (enableUserControl) {
            output.writeBool(6, enableUserControl);
        }
        if (detailPageMuted) {
            output.writeBool(7, detailPageMuted);
        }
        if (minVideoDuration != 0) {
            output.writeInt32(8, minVideoDuration);
        }
        if (maxVideoDuration != 0) {
            output.writeInt32(9, maxVideoDuration);
        }
        if (downloadPolicy != 0) {
            output.writeInt32(10, downloadPolicy);
        }
        // super.writeTo runs after all of this class's fields have been written.
        super.writeTo(output);
    }

    @Override
    public MideVexProto$GDTVideoOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The method does not call clear first, so fields missing from the input keep their
        // current values, and a field seen twice ends with its last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each case is the field number shifted left by three with wire type 0 (varint):
                // field 2 gives 16 and field 10 gives 80.
                case 8:
                    // readBool treats any non-zero varint as true.
                    autoPlayMuted = input.readBool();
                    break;
                case 16:
                    autoPlayPolicy = input.readInt32();
                    break;
                case 24:
                    needProgressBar = input.readBool();
                    break;
                case 32:
                    needCoverImage = input.readBool();
                    break;
                case 40:
                    enableDetailPage = input.readBool();
                    break;
                case 48:
                    enableUserControl = input.readBool();
                    break;
                case 56:
                    detailPageMuted = input.readBool();
                    break;
                case 64:
                    minVideoDuration = input.readInt32();
                    break;
                case 72:
                    maxVideoDuration = input.readInt32();
                    break;
                case 80:
                    downloadPolicy = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped, not stored, so they are lost on the next writeTo;
                    // a false return (an end-group tag) stops parsing with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
