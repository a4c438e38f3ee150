package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The GDT part of a bid request: the SDK's buyer id.
 */
public final class RTBProto$GDTRTBRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$GDTRTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBRequest.class);

    public String buyerId;

    public RTBProto$GDTRTBRequest() {
        clear();
    }

    public RTBProto$GDTRTBRequest clear() {
        buyerId = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!buyerId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, buyerId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!buyerId.equals("")) {
            output.writeString(1, buyerId);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$GDTRTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    buyerId = input.readString();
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
