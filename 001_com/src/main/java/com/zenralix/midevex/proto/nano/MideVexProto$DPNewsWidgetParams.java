/*
 * Holds the news widget's one-tab flag and its channel category string, and converts both to and
 * from protobuf wire bytes. Only non-default values are written: false, and the string that
 * `clear` assigns, are left out.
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
 * DP news widget: one tab (with its channel category) or the tabbed widget.
 */
public final class MideVexProto$DPNewsWidgetParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$DPNewsWidgetParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$DPNewsWidgetParams.class);

    public boolean oneTab;
    /**
     * Never null after construction, because `clear` assigns a string to it. The size and write
     * methods call `equals` on it without a null guard, so assigning null to it would make them
     * throw.
     */
    public String channelCategory;

    public MideVexProto$DPNewsWidgetParams() {
        clear();
    }

    public MideVexProto$DPNewsWidgetParams clear() {
        oneTab = false;
        channelCategory = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (oneTab) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, oneTab);
        }
        // A string costs its tag byte, a varint byte length, and its UTF-8 bytes. For example,
        // "abc" takes 1 + 1 + 3 = 5 bytes.
        if (!channelCategory.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, channelCategory);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (oneTab) {
            output.writeBool(1, oneTab);
        }
        if (!channelCategory.equals("")) {
            output.writeString(2, channelCategory);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$DPNewsWidgetParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    oneTab = input.readBool();
                    break;
                // Tag 18 = 2 << 3 | 2: field 2, length-delimited. The string read replaces any
                // earlier value.
                case 18:
                    channelCategory = input.readString();
                    break;
                default:
                    // Unrecognised fields are skipped and discarded; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
