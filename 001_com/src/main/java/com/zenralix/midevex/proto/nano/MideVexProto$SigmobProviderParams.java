/*
 * Carries one string setting at field 1 and serializes it with the nano protocol buffer runtime.
 * An empty string is treated as unset and is not written, and mergeFrom replaces the value each
 * time field 1 appears. The CREATOR moves instances through Android Parcels as serialized bytes.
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
 * Sigmob provider settings: the app key that goes with the provider's app id.
 */
public final class MideVexProto$SigmobProviderParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$SigmobProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$SigmobProviderParams.class);
    /**
     * Never null after clear() or parsing; the equals checks in sizing and writing would throw if
     * it were set to null.
     */
    public String appKey;

    public MideVexProto$SigmobProviderParams() {
        clear();
    }

    public MideVexProto$SigmobProviderParams clear() {
        appKey = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A 10-character ASCII value here adds 12 bytes: one tag byte, one length byte and ten
        // bytes of content.
        if (!appKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, appKey);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!appKey.equals("")) {
            output.writeString(1, appKey);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$SigmobProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is (1 << 3) | 2, field 1 as length-delimited data; a repeat
                    // occurrence overwrites the earlier value.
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
