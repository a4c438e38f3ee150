/*
 * Holds a list of placement strings as repeated field 1 and encodes it with the nano protobuf
 * runtime. Each non-null element is written as its own tagged string; null elements are skipped in
 * sizing and writing alike, so they never reach the wire. mergeFrom appends newly read elements
 * after any already in the array.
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
 * Asks for the catch-all price range of the given placements.
 */
public final class RTBProto$RTBCatchAllPriceRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<RTBProto$RTBCatchAllPriceRequest> CREATOR = new ParcelableMessageNanoCreator<>(RTBProto$RTBCatchAllPriceRequest.class);

    public String[] placements;

    public RTBProto$RTBCatchAllPriceRequest() {
        clear();
    }

    public RTBProto$RTBCatchAllPriceRequest clear() {
        // Starts from the shared empty array rather than null.
        placements = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Field 1 fits a one-byte tag, so each non-null element adds 1 plus its length-prefixed
        // size: ["ab", "cde"] gives (1+2) + (1+3) data bytes plus 2 tag bytes = 9.
        if (placements != null && placements.length > 0) {
            int dataSize = 0;
            for (String element : placements) {
                if (element != null) {
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    size += 1;
                }
            }
            size += dataSize;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (placements != null) {
            for (String element : placements) {
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public RTBProto$RTBCatchAllPriceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // getRepeatedFieldArrayLength counts this entry and every directly following
                    // tag-10 entry, then rewinds, so one allocation covers the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = placements == null ? 0 : placements.length;
                    String[] array = new String[i + length];
                    if (i != 0) {
                        System.arraycopy(placements, 0, array, 0, i);
                    }
                    // Between elements the loop consumes the next tag, known to be 10; the last
                    // element is read after the loop without taking a tag, so the outer loop reads
                    // the one that follows. Example: 1 existing placement and a run of 3 give an
                    // array of 4, filled at indices 1, 2 and 3.
                    for (; i < array.length - 1; i++) {
                        array[i] = input.readString();
                        input.readTag();
                    }
                    array[i] = input.readString();
                    placements = array;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
