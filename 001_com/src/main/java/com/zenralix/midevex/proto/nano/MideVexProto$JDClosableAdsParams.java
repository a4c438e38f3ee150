/*
 * Carries an optional base-parameters message and a closable flag as a nano protobuf message. The
 * flag defaults to true and only false reaches the wire, so a reader that calls clear() before
 * mergeFrom reads an absent field 2 as true.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$JDClosableAdsParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$JDClosableAdsParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$JDClosableAdsParams.class);


    public MideVexProto$JDBaseParams baseParams;
    public boolean closable;


    public MideVexProto$JDClosableAdsParams() {
        clear();
    }

    public MideVexProto$JDClosableAdsParams clear() {
        baseParams = null;
        // true is the default; the size and write methods both test !closable, so changing this
        // default means changing both checks too.
        closable = true;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$JDClosableAdsParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (baseParams == null) {
                      baseParams = new MideVexProto$JDBaseParams();
                    }
                    input.readMessage(baseParams);
                    break;
                }
                // Tag 16 is field 2 as a varint boolean; the last occurrence wins.
                case 16: {
                    closable = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (baseParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, baseParams);
        }
        // Only false is counted: tag 16 plus one value byte, 2 bytes. With closable true and
        // baseParams null, the message is empty.
        if (!closable) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, closable);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions mirror computeSerializedSize.
        if (baseParams != null) {
            output.writeMessage(1, baseParams);
        }
        if (!closable) {
            output.writeBool(2, closable);
        }
        super.writeTo(output);
    }

    
}
