/*
 * Wraps three optional nested answers, each encoded as a length-prefixed message under fields 1 to
 * 3 with the nano protobuf runtime. A null part is left off the wire and reads back as null, so
 * callers must check each part before using it. Parsing merges repeated occurrences into one
 * instance per part.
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
 * The RTB service's answer: the catch-all price range and one answer per bidding provider.
 */
public final class RTBProto$RTBResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBResponse> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBResponse.class);

    public RTBProto$RTBCatchAllPriceResponse catchAllPrice;
    public RTBProto$GDTRTBResponse gdtResponse;
    public RTBProto$BaiduRTBResponse baiduResponse;

    public RTBProto$RTBResponse() {
        clear();
    }

    /**
     * A missing part is null, not an empty message; an empty but non-null part still costs two
     * bytes on the wire, its tag and a zero length.
     */
    public RTBProto$RTBResponse clear() {
        catchAllPrice = null;
        gdtResponse = null;
        baiduResponse = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (catchAllPrice != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, catchAllPrice);
        }
        // The GDT response's own one-of rules decide what goes inside it; here only its presence
        // matters.
        if (gdtResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gdtResponse);
        }
        if (baiduResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, baiduResponse);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (catchAllPrice != null) {
            output.writeMessage(1, catchAllPrice);
        }
        if (gdtResponse != null) {
            output.writeMessage(2, gdtResponse);
        }
        if (baiduResponse != null) {
            output.writeMessage(3, baiduResponse);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1; an existing catchAllPrice is merged into, so a price sent
                    // later overrides one read earlier while a price left out keeps its old value.
                    if (catchAllPrice == null) {
                        catchAllPrice = new RTBProto$RTBCatchAllPriceResponse();
                    }
                    input.readMessage(catchAllPrice);
                    break;
                case 18:
                    if (gdtResponse == null) {
                        gdtResponse = new RTBProto$GDTRTBResponse();
                    }
                    input.readMessage(gdtResponse);
                    break;
                // Tags 18 and 26 are fields 2 and 3; gdtResponse merges through its own setters,
                // so a later offer or reason replaces an earlier one.
                case 26:
                    if (baiduResponse == null) {
                        baiduResponse = new RTBProto$BaiduRTBResponse();
                    }
                    input.readMessage(baiduResponse);
                    break;
                default:
                    // Unknown fields are skipped and not kept; an end-group tag returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
