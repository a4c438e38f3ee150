/*
 * Holds splash settings as a nano protobuf message: an optional base-parameters message, a timeout
 * and a type code. clear() sets timeout to 5000 and the type to 0. Sizing and writing omit any
 * field still at its default, and mergeFrom overwrites or merges into whatever the object already
 * holds.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$JDSplashParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$JDSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$JDSplashParams.class);



    public MideVexProto$JDBaseParams baseParams;
    public int timeout;
    public int splashType;


    public MideVexProto$JDSplashParams() {
        clear();
    }

    public MideVexProto$JDSplashParams clear() {
        baseParams = null;
        // These defaults are the values the writers compare against; the constants 5000 and 0
        // appear again in both computeSerializedSize and writeTo and must stay in step with these.
        timeout = 5000;
        splashType = 0;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$JDSplashParams mergeFrom(CodedInputByteBufferNano input)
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
                case 16: {
                    // Any int32 is accepted for timeout, including zero and negative values; no
                    // range check is made.
                    timeout = input.readInt32();
                    break;
                }
                case 24: {
                    // The value is read first so the stream stays aligned, then kept only if it is
                    // 0 to 4; any other number is dropped and splashType keeps its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            splashType = value;
                            break;
                    }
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
        // Example: a timeout of 3000 costs 3 bytes, one for tag 16 and two for the varint, since
        // 3000 is at least 128 and below 16384; a timeout of 5000 costs nothing.
        if (timeout != 5000) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, timeout);
        }
        if (splashType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, splashType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (baseParams != null) {
            output.writeMessage(1, baseParams);
        }
        if (timeout != 5000) {
            output.writeInt32(2, timeout);
        }
        // writeTo does not check the 0 to 4 range, so a value assigned directly to the field is
        // written as it is.
        if (splashType != 0) {
            output.writeInt32(3, splashType);
        }
        super.writeTo(output);
    }

    
}
