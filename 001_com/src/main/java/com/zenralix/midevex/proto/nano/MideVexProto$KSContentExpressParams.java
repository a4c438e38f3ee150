/*
 * Holds a content type code and an optional entry-parameters message as a nano protobuf message.
 * mergeFrom accepts only type codes 0 to 3. computeSerializedSize and writeTo omit a type of 0 and
 * a null entry, so a default instance serializes to zero bytes.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$KSContentExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$KSContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$KSContentExpressParams.class);

    public int contentType;
    public MideVexProto$KSContentEntryParams entryParams;


    public MideVexProto$KSContentExpressParams() {
        clear();
    }

    public MideVexProto$KSContentExpressParams clear() {
        contentType = 0;
        // entryParams starts null; mergeFrom creates it on the first field-2 tag.
        entryParams = null;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$KSContentExpressParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // The varint is consumed in every case so that the next tag reads correctly; a
                    // code outside 0 to 3, such as 7, is dropped and contentType keeps its
                    // previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            contentType = value;
                            break;
                    }
                    break;
                }
                // Tag 18 is field 2, length-delimited. An existing entry is reused, so repeated
                // entries merge field by field, and the nested defaults from its constructor apply
                // only when it is created here.
                case 18: {
                    if (entryParams == null) {
                      entryParams = new MideVexProto$KSContentEntryParams();
                    }
                    input.readMessage(entryParams);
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
        // Example: type 2 with a nested entry holding id 5 and enabled true costs 2 bytes for
        // field 1, plus tag, length and a 2-byte body for field 2, 6 bytes in all.
        if (contentType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, contentType);
        }
        if (entryParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, entryParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same order and checks as computeSerializedSize.
        if (contentType != 0) {
            output.writeInt32(1, contentType);
        }
        if (entryParams != null) {
            output.writeMessage(2, entryParams);
        }
        super.writeTo(output);
    }

    
}
