package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The GDT part of a bid response: an offer, or the reason there is none.
 */
public final class RTBProto$GDTRTBResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$GDTRTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBResponse.class);

    private RTBProto$GDTRTBOffer offer;
    private int noBidReason;

    public RTBProto$GDTRTBResponse() {
        clear();
    }

    public RTBProto$GDTRTBResponse clear() {
        offer = null;
        noBidReason = 0;
        cachedSize = -1;
        return this;
    }

    public RTBProto$GDTRTBOffer getOffer() {
        return offer;
    }

    public boolean hasOffer() {
        return offer != null;
    }

    /** One of a kind: setting it clears the no-bid reason. */
    public RTBProto$GDTRTBResponse setOffer(RTBProto$GDTRTBOffer value) {
        noBidReason = 0;
        offer = value;
        return this;
    }

    public int getNoBidReason() {
        return noBidReason;
    }

    /** One of a kind: setting it clears the offer. */
    public RTBProto$GDTRTBResponse setNoBidReason(int value) {
        offer = null;
        noBidReason = value;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (offer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, offer);
        }
        if (noBidReason != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, noBidReason);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (offer != null) {
            output.writeMessage(1, offer);
        }
        if (noBidReason != 0) {
            output.writeInt32(2, noBidReason);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$GDTRTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (offer == null) {
                        offer = new RTBProto$GDTRTBOffer();
                    }
                    input.readMessage(offer);
                    break;
                case 16:
                    noBidReason = input.readInt32();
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
