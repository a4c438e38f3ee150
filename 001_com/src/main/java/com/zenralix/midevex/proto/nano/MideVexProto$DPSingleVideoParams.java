/*
 * Holds four on/off flags for the single-video card and converts them to and from protobuf wire
 * bytes. Three flags hide parts of the card, and the fourth chooses between the standalone card
 * and the news variant. Each flag is sent only when true, so the default message adds no field
 * bytes.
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
 * DP single-video card: parts hidden, and the standalone card or the news variant.
 */
public final class MideVexProto$DPSingleVideoParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPSingleVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPSingleVideoParams.class);

    /**
     * Fields 1 to 4 are, in order, `hideTitle`, `hidePlay`, `hideBottomInfo` and `singleCard`. All
     * four are varints on the wire.
     */
    public boolean hideTitle;
    public boolean hidePlay;
    public boolean hideBottomInfo;
    public boolean singleCard;

    public MideVexProto$DPSingleVideoParams() {
        clear();
    }

    public MideVexProto$DPSingleVideoParams clear() {
        hideTitle = false;
        hidePlay = false;
        hideBottomInfo = false;
        singleCard = false;
        // -1 marks the cached size as stale after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every true flag adds 2 bytes. With all four set the fields take 8 bytes; with none set
        // they take 0.
        if (hideTitle) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, hideTitle);
        }
        if (hidePlay) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, hidePlay);
        }
        if (hideBottomInfo) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, hideBottomInfo);
        }
        if (singleCard) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, singleCard);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field-number order, with the same true-only checks as
        // `computeSerializedSize`, so the size it reports matches the bytes written here.
        if (hideTitle) {
            output.writeBool(1, hideTitle);
        }
        if (hidePlay) {
            output.writeBool(2, hidePlay);
        }
        if (hideBottomInfo) {
            output.writeBool(3, hideBottomInfo);
        }
        if (singleCard) {
            output.writeBool(4, singleCard);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPSingleVideoParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The tags run 8, 16, 24 and 32, that is n << 3 for fields 1 to 4 with varint wire
                // type 0. Any nonzero varint is read as true.
                case 8:
                    hideTitle = input.readBool();
                    break;
                case 16:
                    hidePlay = input.readBool();
                    break;
                case 24:
                    hideBottomInfo = input.readBool();
                    break;
                case 32:
                    singleCard = input.readBool();
                    break;
                default:
                    // Unknown fields are skipped and discarded; a false result stops parsing at
                    // that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
