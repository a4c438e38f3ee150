/*
 * Holds one flag and two int32 settings as protocol buffer fields 1 to 3, serialized and parsed in
 * field-number order, with a Parcelable creator. clear, which the constructor runs, sets all three
 * to their defaults, and both writeTo and computeSerializedSize skip those defaults. mergeFrom
 * updates only the fields present in the input and leaves the rest as they were.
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
 * Klevin reward video settings: start muted, the reward trigger and the reward time.
 */
public final class MideVexProto$KlevinRewardParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KlevinRewardParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KlevinRewardParams.class);
    public boolean autoMute;
    /**
     * No range is applied: a negative value is still written and takes 10 varint bytes, while 0 is
     * never written.
     */
    public int rewardTrigger;
    /**
     * Follows the same rule as rewardTrigger; e.g. 15 is written as tag byte 24 (field 3, varint)
     * plus one value byte, 2 bytes in all.
     */
    public int rewardTime;

    public MideVexProto$KlevinRewardParams() {
        clear();
    }

    public MideVexProto$KlevinRewardParams clear() {
        autoMute = false;
        rewardTrigger = 0;
        rewardTime = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (autoMute) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, autoMute);
        }
        if (rewardTrigger != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, rewardTrigger);
        }
        if (rewardTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, rewardTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (autoMute) {
            output.writeBool(1, autoMute);
        }
        if (rewardTrigger != 0) {
            output.writeInt32(2, rewardTrigger);
        }
        if (rewardTime != 0) {
            output.writeInt32(3, rewardTime);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$KlevinRewardParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    autoMute = input.readBool();
                    break;
                // Tag 16 is field 2 with the varint wire type, and tag 24 below is field 3.
                case 16:
                    rewardTrigger = input.readInt32();
                    break;
                case 24:
                    rewardTime = input.readInt32();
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
