/*
 * Wraps a base offer as nested message field 1, together with two strings, a token and a source ad
 * id, for protobuf nano encoding and Android parcelling. Size and write steps leave out a null
 * base offer and empty strings under the same checks. mergeFrom creates the base offer only when
 * the input contains it, so baseOffer can stay null after parsing.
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
 * A Baidu bid: the offer and the token the ad is loaded with.
 */
public final class RTBProto$BaiduRTBOffer extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<RTBProto$BaiduRTBOffer> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$BaiduRTBOffer.class);

    public RTBProto$BaseRTBOffer baseOffer;
    public String token;
    public String sourceAdId;

    public RTBProto$BaiduRTBOffer() {
        clear();
    }

    public RTBProto$BaiduRTBOffer clear() {
        // Null marks the nested offer as absent, and the serialization checks rely on that.
        baseOffer = null;
        token = "";
        sourceAdId = "";
        // Marks the cached serialized size as unknown, so a later size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (baseOffer != null) {
            // A nested message adds its tag, a length prefix and its own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, baseOffer);
        }
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, token);
        }
        if (!sourceAdId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, sourceAdId);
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
        if (!sourceAdId.equals("")) {
            output.writeString(3, sourceAdId);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$BaiduRTBOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 as a nested message, and tags 18 and 26 are fields 2 and 3 as
            // strings. A tag of 0 ends parsing.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A second field-1 entry merges into the existing base offer instead of
                    // replacing it, so fields from both entries combine.
                    if (baseOffer == null) {
                        baseOffer = new RTBProto$BaseRTBOffer();
                    }
                    input.readMessage(baseOffer);
                    break;
                case 18:
                    token = input.readString();
                    break;
                case 26:
                    sourceAdId = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. Parsing stops only on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
