/*
 * Holds one string and two flags as protocol buffer fields 1 to 3, and moves them between objects,
 * bytes and a Parcel via the creator. The defaults set by clear (empty string, false, false) are
 * what the writer skips, so a message with nothing set encodes to no bytes of its own. mergeFrom
 * overwrites only the fields it finds.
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
 * Mintegral reward video settings: the unit id the handler gets (userId), start muted, and reward plus.
 */
public final class MideVexProto$MtgRewardParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$MtgRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$MtgRewardParams.class);
    /**
     * Must not be null when sizing or writing, because both call equals on it; the constructor
     * starts it as the empty string, which is not written.
     */
    public String userId;
    public boolean playMuted;
    public boolean rewardPlus;

    public MideVexProto$MtgRewardParams() {
        clear();
    }

    public MideVexProto$MtgRewardParams clear() {
        userId = "";
        playMuted = false;
        rewardPlus = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // E.g. userId "u1" with both flags true: 4 bytes for the string (tag, length and 2 data
        // bytes) plus 2 per flag, 8 in all.
        if (!userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, userId);
        }
        if (playMuted) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, playMuted);
        }
        if (rewardPlus) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, rewardPlus);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!userId.equals("")) {
            output.writeString(1, userId);
        }
        if (playMuted) {
            output.writeBool(2, playMuted);
        }
        if (rewardPlus) {
            output.writeBool(3, rewardPlus);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$MtgRewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), read as a
                // UTF-8 string.
                case 10:
                    userId = input.readString();
                    break;
                case 16:
                    playMuted = input.readBool();
                    break;
                case 24:
                    rewardPlus = input.readBool();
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
