package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Interstitial settings of another provider; its fields come with that provider.
 */
public final class MideVexProto$GDTVideoOption extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$GDTVideoOption> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$GDTVideoOption.class);

    public MideVexProto$GDTVideoOption() {
        clear();
    }

    public MideVexProto$GDTVideoOption clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public MideVexProto$GDTVideoOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
