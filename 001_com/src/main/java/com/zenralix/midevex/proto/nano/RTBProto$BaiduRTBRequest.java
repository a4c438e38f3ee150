package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The Baidu part of a bid request: the SDK's bidding token.
 */
public final class RTBProto$BaiduRTBRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$BaiduRTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBRequest.class);

    public String biddingToken;

    public RTBProto$BaiduRTBRequest() {
        clear();
    }

    public RTBProto$BaiduRTBRequest clear() {
        biddingToken = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!biddingToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, biddingToken);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!biddingToken.equals("")) {
            output.writeString(1, biddingToken);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$BaiduRTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    biddingToken = input.readString();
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
