/*
 * Wraps a single boolean for an interstitial dialog frame and encodes it as protobuf field 1, so
 * it can also be passed in a Parcel through CREATOR.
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
 * Baidu interstitial settings: whether the ad shows in a dialog frame.
 */
public final class MideVexProto$BaiduInterstitialExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaiduInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaiduInterstitialExpressParams.class);

    public boolean dialogFrame;

    public MideVexProto$BaiduInterstitialExpressParams() {
        clear();
    }

    /**
     * Also sets cachedSize to -1 so a later size query is recomputed rather than reused.
     */
    public MideVexProto$BaiduInterstitialExpressParams clear() {
        dialogFrame = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false value is not written at all, so an unset message and one set to false look the
        // same after a round trip.
        if (dialogFrame) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, dialogFrame);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (dialogFrame) {
            output.writeBool(1, dialogFrame);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaiduInterstitialExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 with varint wire type; tag 0 means end of input, and any other
            // field is skipped so data carrying extra fields still parses.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    dialogFrame = input.readBool();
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
