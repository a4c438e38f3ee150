/*
 * Bundles a request id with four optional sub-messages and converts them to and from the nano
 * protobuf wire format. Each sub-message is written only when non-null and is sized as a nested,
 * length-prefixed message. mergeFrom creates a sub-message on its first occurrence and merges
 * later occurrences into the same instance. Each nested type supplies its own size and encoding,
 * which this class only wraps.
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
 * One bid request to the RTB service: a random id, the device location (legacy mode only), the placement bid for and the parts the bidding providers add.
 */
public final class RTBProto$RTBRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBRequest.class);

    public String requestId;
    public RTBProto$Geo geo;
    public MideVexProto$AdsPlacement placement;
    public RTBProto$GDTRTBRequest gdtRequest;
    public RTBProto$BaiduRTBRequest baiduRequest;

    public RTBProto$RTBRequest() {
        clear();
    }

    /**
     * A fresh request serializes to zero bytes; each part must be assigned before sending for it
     * to appear on the wire.
     */
    public RTBProto$RTBRequest clear() {
        requestId = "";
        geo = null;
        placement = null;
        gdtRequest = null;
        baiduRequest = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!requestId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, requestId);
        }
        // A nested message costs one tag byte, a varint length and its own size: a Geo holding
        // country code "abc" and a latitude has size 5 + 5 = 10, so it adds 1 + 1 + 10 = 12 bytes
        // here.
        if (geo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, geo);
        }
        if (placement != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, placement);
        }
        if (gdtRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, gdtRequest);
        }
        if (baiduRequest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, baiduRequest);
        }
        return size;
    }

    /**
     * writeMessage takes each nested length from that sub-message's cached size, so a sub-message
     * should not change between sizing and writing, or the length written would not match its
     * bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!requestId.equals("")) {
            output.writeString(1, requestId);
        }
        if (geo != null) {
            output.writeMessage(2, geo);
        }
        if (placement != null) {
            output.writeMessage(3, placement);
        }
        if (gdtRequest != null) {
            output.writeMessage(4, gdtRequest);
        }
        if (baiduRequest != null) {
            output.writeMessage(5, baiduRequest);
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    requestId = input.readString();
                    break;
                case 18:
                    // Creating the object only when it is null lets a second geo in the input add
                    // to the first instead of replacing it.
                    if (geo == null) {
                        geo = new RTBProto$Geo();
                    }
                    input.readMessage(geo);
                    break;
                case 26:
                    if (placement == null) {
                        placement = new MideVexProto$AdsPlacement();
                    }
                    input.readMessage(placement);
                    break;
                // Tags 26, 34 and 42 are fields 3, 4 and 5, length-delimited; as with geo, a
                // repeated occurrence merges into the existing object.
                case 34:
                    if (gdtRequest == null) {
                        gdtRequest = new RTBProto$GDTRTBRequest();
                    }
                    input.readMessage(gdtRequest);
                    break;
                case 42:
                    if (baiduRequest == null) {
                        baiduRequest = new RTBProto$BaiduRTBRequest();
                    }
                    input.readMessage(baiduRequest);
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
