/*
 * Holds the settings for one kind of ad: nested option messages, a mute flag and three report
 * flags, at field numbers 1 to 10. It serializes them with the nano protocol buffer runtime.
 * Unlike its sibling messages, clear() leaves the first three nested fields as empty instances
 * instead of null, so they are always written. Flags are written only when true. mergeFrom merges
 * nested messages into existing instances and overwrites flags.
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
 * Reward video parameters and which video events are reported.
 */
public final class MideVexProto$RewardParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$RewardParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$RewardParams.class);

    /**
     * Fields 1 to 3 start non-null after clear(), while field 4 and fields 9 and 10 start null and
     * appear only when set or parsed.
     */
    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    /**
     * The four booleans at fields 5 to 8 default to false, and false is never written, so a parsed
     * false cannot be told apart from an absent value.
     */
    public boolean muted;
    public boolean reportRewardVerify;
    public boolean reportVideoBarClick;
    public boolean reportVideoComplete;
    public MideVexProto$KlevinRewardParams klevinRewardParams;
    public MideVexProto$MtgRewardParams mtgParams;

    public MideVexProto$RewardParams() {
        clear();
    }

    public MideVexProto$RewardParams clear() {
        // Because these three start as empty instances, a fresh object still encodes them: 2 bytes
        // each (tag byte and zero length), or 6 bytes in total.
        mediaCacheParams = new MideVexProto$MediaCacheParams();
        ttExpressParams = new MideVexProto$TTExpressParams();
        orientationParams = new MideVexProto$TTOrientationParams();
        // Field 4 is the one leading nested field left null here, so it costs nothing until it is
        // assigned.
        ttAspectRatio = null;
        muted = false;
        reportRewardVerify = false;
        reportVideoBarClick = false;
        reportVideoComplete = false;
        klevinRewardParams = null;
        mtgParams = null;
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
        // A true flag costs 2 bytes, one tag byte and one varint byte, so setting all four flags
        // adds 8 bytes.
        if (muted != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, muted);
        }
        if (reportRewardVerify != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, reportRewardVerify);
        }
        if (reportVideoBarClick != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, reportVideoBarClick);
        }
        if (reportVideoComplete != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, reportVideoComplete);
        }
        if (klevinRewardParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, klevinRewardParams);
        }
        if (mtgParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, mtgParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writing follows the same field order and presence checks as computeSerializedSize; the
        // nested lengths written here come from sizes cached during that pass.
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
        if (reportRewardVerify != false) {
            output.writeBool(6, reportRewardVerify);
        }
        if (reportVideoBarClick != false) {
            output.writeBool(7, reportVideoBarClick);
        }
        if (reportVideoComplete != false) {
            output.writeBool(8, reportVideoComplete);
        }
        if (klevinRewardParams != null) {
            output.writeMessage(9, klevinRewardParams);
        }
        if (mtgParams != null) {
            output.writeMessage(10, mtgParams);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$RewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 40 is (5 << 3) | 0, field 5 as a varint. Tags 48, 56 and 64 are fields 6 to 8,
                // and the last value read for each flag wins.
                case 40:
                    muted = input.readBool();
                    break;
                case 48:
                    reportRewardVerify = input.readBool();
                    break;
                case 56:
                    reportVideoBarClick = input.readBool();
                    break;
                case 64:
                    reportVideoComplete = input.readBool();
                    break;
                // 74 is (9 << 3) | 2 and 82 is (10 << 3) | 2, both length-delimited, so these
                // nested messages are created on first sight and merged into after that.
                case 74:
                    if (klevinRewardParams == null) {
                        klevinRewardParams = new MideVexProto$KlevinRewardParams();
                    }
                    input.readMessage(klevinRewardParams);
                    break;
                case 82:
                    if (mtgParams == null) {
                        mtgParams = new MideVexProto$MtgRewardParams();
                    }
                    input.readMessage(mtgParams);
                    break;
                // Unknown tags are skipped and dropped, and the loop ends early only on an
                // end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
