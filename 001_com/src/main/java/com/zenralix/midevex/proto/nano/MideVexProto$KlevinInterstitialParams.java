/*
 * Defines a message with no fields of its own: it adds nothing beyond what the superclass writes,
 * and parsing only skips input. clear merely resets the cached size. mergeFrom sends every tag
 * through the unknown-field path until the input ends or an end-group tag appears. It still has a
 * Parcelable creator, so it can travel in a Parcel like the messages that carry fields.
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
 * Interstitial settings of another provider; its fields come with that provider.
 */
public final class MideVexProto$KlevinInterstitialParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KlevinInterstitialParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KlevinInterstitialParams.class);

    public MideVexProto$KlevinInterstitialParams() {
        clear();
    }

    public MideVexProto$KlevinInterstitialParams clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public MideVexProto$KlevinInterstitialParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Every tag lands here, so any fields a sender includes are read past and
                    // discarded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
