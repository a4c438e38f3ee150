/*
 * Reports the outcome of one bid as six scalar fields plus an offer from either GDT or Baidu, and
 * encodes it with the nano protobuf runtime. The two offers form a one-of group: they are private,
 * are set only through the setPayload overloads, and each overload clears both before storing its
 * own, so at most one is present. mergeFrom routes offers through the same overloads, so the last
 * offer in the input decides which kind survives. Scalars equal to zero or empty are left off the
 * wire.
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
 * How a bid ended: the RTB placement and source, the provider, the BiddingResult code, the winning price (cents) and provider, and the offer.
 */
public final class RTBProto$RTBAuctionResultRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBAuctionResultRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBAuctionResultRequest.class);

    public String placementId;
    public String sourceId;
    /**
     * These codes travel as int32; 0 means unset, since a zero is never written.
     */
    public int adsProvider;
    public int result;
    public int price;
    public String providerName;
    private RTBProto$GDTRTBOffer gdtOffer;
    private RTBProto$BaiduRTBOffer baiduOffer;

    public RTBProto$RTBAuctionResultRequest() {
        clear();
    }

    /**
     * Resets all eight fields, including both offers, and invalidates the cached size.
     */
    public RTBProto$RTBAuctionResultRequest clear() {
        placementId = "";
        sourceId = "";
        adsProvider = 0;
        result = 0;
        price = 0;
        providerName = "";
        gdtOffer = null;
        baiduOffer = null;
        cachedSize = -1;
        return this;
    }

    public RTBProto$GDTRTBOffer getGdtOffer() {
        return gdtOffer;
    }

    public boolean hasGdtOffer() {
        return gdtOffer != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public RTBProto$RTBAuctionResultRequest setPayload(RTBProto$GDTRTBOffer value) {
        // Both overloads take a reference type, so a bare null argument does not compile; cast it
        // to pick an overload, which then clears the group.
        gdtOffer = null;
        baiduOffer = null;
        gdtOffer = value;
        return this;
    }

    public RTBProto$BaiduRTBOffer getBaiduOffer() {
        return baiduOffer;
    }

    public boolean hasBaiduOffer() {
        return baiduOffer != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public RTBProto$RTBAuctionResultRequest setPayload(RTBProto$BaiduRTBOffer value) {
        gdtOffer = null;
        baiduOffer = null;
        baiduOffer = value;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!placementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, placementId);
        }
        if (!sourceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, sourceId);
        }
        // int32 values are varints: a price of 150 costs 1 tag byte + 2 data bytes = 3, while any
        // negative value costs 1 + 10 = 11.
        if (adsProvider != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, adsProvider);
        }
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, result);
        }
        if (price != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, price);
        }
        if (!providerName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, providerName);
        }
        // While only the setters write the offers, at most one of these two branches adds bytes;
        // each kind keeps its own field number, 7 or 8.
        if (gdtOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, gdtOffer);
        }
        if (baiduOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, baiduOffer);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!placementId.equals("")) {
            output.writeString(1, placementId);
        }
        if (!sourceId.equals("")) {
            output.writeString(2, sourceId);
        }
        if (adsProvider != 0) {
            output.writeInt32(3, adsProvider);
        }
        if (result != 0) {
            output.writeInt32(4, result);
        }
        if (price != 0) {
            output.writeInt32(5, price);
        }
        if (!providerName.equals("")) {
            output.writeString(6, providerName);
        }
        if (gdtOffer != null) {
            output.writeMessage(7, gdtOffer);
        }
        if (baiduOffer != null) {
            output.writeMessage(8, baiduOffer);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBAuctionResultRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    placementId = input.readString();
                    break;
                case 18:
                    sourceId = input.readString();
                    break;
                case 24:
                    adsProvider = input.readInt32();
                    break;
                // Tags 24, 32 and 40 are fields 3 to 5 as varints; a repeated field keeps its last
                // value.
                case 32:
                    result = input.readInt32();
                    break;
                case 40:
                    price = input.readInt32();
                    break;
                case 50:
                    providerName = input.readString();
                    break;
                // Tag 58 is field 7, length-delimited; the offer is read into a fresh object and
                // handed to the overload, which drops any Baidu offer read before. Tag 66 below is
                // field 8 and does the reverse.
                case 58: {
                    RTBProto$GDTRTBOffer value = new RTBProto$GDTRTBOffer();
                    input.readMessage(value);
                    setPayload(value);
                    break;
                }
                case 66: {
                    RTBProto$BaiduRTBOffer value = new RTBProto$BaiduRTBOffer();
                    input.readMessage(value);
                    setPayload(value);
                    break;
                }
                default:
                    // Unknown fields are skipped and not kept; an end-group tag ends parsing
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
