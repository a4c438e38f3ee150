/*
 * Holds three string settings at field numbers 1 to 3 and serializes them with the nano protocol
 * buffer runtime. Each string defaults to empty, and only non-empty strings are written, so an
 * empty value and an absent one look the same after a round trip. mergeFrom assigns each string as
 * it is read, and the CREATOR carries instances through Android Parcels as bytes.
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
 * RTB service addresses: bid requests (url), auction results (report) and catch-all prices (appKey).
 */
public final class MideVexProto$RTBProviderParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$RTBProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$RTBProviderParams.class);

    /**
     * These strings are never null after clear() or a parse, and the equals checks below depend on
     * that; assigning null would make sizing and writing throw.
     */
    public String url;
    public String report;
    public String appKey;

    public MideVexProto$RTBProviderParams() {
        clear();
    }

    public MideVexProto$RTBProviderParams clear() {
        url = "";
        report = "";
        appKey = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A string field costs a tag byte, a length varint and the UTF-8 bytes, so a value of
        // "abc" at field 1 adds 1 + 1 + 3 = 5 bytes.
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, url);
        }
        if (!report.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, report);
        }
        if (!appKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, appKey);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!url.equals("")) {
            output.writeString(1, url);
        }
        if (!report.equals("")) {
            output.writeString(2, report);
        }
        if (!appKey.equals("")) {
            output.writeString(3, appKey);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$RTBProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Strings are replaced rather than merged, so if a field appears twice in the
                    // input, the last value read wins; tags 10, 18 and 26 are fields 1, 2 and 3,
                    // all length-delimited.
                    url = input.readString();
                    break;
                case 18:
                    report = input.readString();
                    break;
                case 26:
                    appKey = input.readString();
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
