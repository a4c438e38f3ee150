/*
 * Keeps feed ad display settings as one int policy and two flags and maps them to protobuf fields
 * 1 to 3. The write and size methods skip fields at their defaults using identical tests, and
 * mergeFrom assigns each field as its tag arrives, leaving fields absent from the input untouched.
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
 * Baidu feed ad settings: the download confirm policy and whether the feed view shows its action button and dislike control.
 */
public final class MideVexProto$BaiduNativeExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaiduNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaiduNativeExpressParams.class);

    public int downloadAppConfirmPolicy;
    public boolean showActionButton;
    public boolean useDislike;

    public MideVexProto$BaiduNativeExpressParams() {
        clear();
    }

    /**
     * The constructor calls clear, so a new instance already holds the defaults that writeTo
     * omits.
     */
    public MideVexProto$BaiduNativeExpressParams clear() {
        downloadAppConfirmPolicy = 0;
        showActionButton = false;
        useDislike = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Worked example: downloadAppConfirmPolicy 1 and useDislike true cost 2 bytes each (one
        // tag byte, one value byte), giving 4 plus the base size.
        int size = super.computeSerializedSize();
        if (downloadAppConfirmPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, downloadAppConfirmPolicy);
        }
        if (showActionButton) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, showActionButton);
        }
        if (useDislike) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, useDislike);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (downloadAppConfirmPolicy != 0) {
            output.writeInt32(1, downloadAppConfirmPolicy);
        }
        if (showActionButton) {
            output.writeBool(2, showActionButton);
        }
        if (useDislike) {
            output.writeBool(3, useDislike);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaiduNativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 reads field 1, 16 field 2 and 24 field 3, all varints; reading stops at tag 0,
            // the end of input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    downloadAppConfirmPolicy = input.readInt32();
                    break;
                case 16:
                    showActionButton = input.readBool();
                    break;
                case 24:
                    useDislike = input.readBool();
                    break;
                // Unknown fields are consumed and discarded rather than stored, so writing this
                // message back out drops them.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
