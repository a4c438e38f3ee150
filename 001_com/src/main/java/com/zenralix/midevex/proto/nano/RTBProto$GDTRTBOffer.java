package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * A GDT bid offer: the base offer, the bid token the SDK loads it with and its lifetime in seconds.
 */
public final class RTBProto$GDTRTBOffer extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$GDTRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$GDTRTBOffer.class);

    public RTBProto$BaseRTBOffer baseOffer;
    public String token;
    public long expireTime;

    public RTBProto$GDTRTBOffer() {
        clear();
    }

    public RTBProto$GDTRTBOffer clear() {
        baseOffer = null;
        token = "";
        expireTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (baseOffer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, baseOffer);
        }
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, token);
        }
        if (expireTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, expireTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (baseOffer != null) {
            output.writeMessage(1, baseOffer);
        }
        if (!token.equals("")) {
            output.writeString(2, token);
        }
        if (expireTime != 0L) {
            output.writeInt64(3, expireTime);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$GDTRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (baseOffer == null) {
                        baseOffer = new RTBProto$BaseRTBOffer();
                    }
                    input.readMessage(baseOffer);
                    break;
                case 18:
                    token = input.readString();
                    break;
                case 24:
                    expireTime = input.readInt64();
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
