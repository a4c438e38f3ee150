/*
 * Carries content feed settings, including a repeated list of channel messages, and encodes and
 * decodes them in protobuf wire format. Scalar fields are written only when non-zero or true, and
 * each non-null channel is written as its own field-2 entry, so an empty array writes nothing.
 * mergeFrom appends parsed channels to any already present instead of replacing them, so calling
 * it twice on one object accumulates channels.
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
 * Baidu content feed settings: new (express) or feed style, its channels, landing page font size, page size and download confirm policy.
 */
public final class MideVexProto$BaiduContentParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaiduContentParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaiduContentParams.class);

    public boolean expressStyle;
    public MideVexProto$BaiduContentChannel[] channels;
    public int fontSize;
    public int pageSize;
    public int downloadAppConfirmPolicy;

    public MideVexProto$BaiduContentParams() {
        clear();
    }

    public MideVexProto$BaiduContentParams clear() {
        expressStyle = false;
        // Starts from the shared empty array, so the field is non-null after clear and parsing can
        // append to it.
        channels = MideVexProto$BaiduContentChannel.emptyArray();
        fontSize = 0;
        pageSize = 0;
        downloadAppConfirmPolicy = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (expressStyle) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, expressStyle);
        }
        // A null array and null elements are skipped here and in writeTo alike, keeping the
        // computed size and the bytes written in step.
        if (channels != null) {
            for (MideVexProto$BaiduContentChannel element : channels) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (fontSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, fontSize);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, pageSize);
        }
        if (downloadAppConfirmPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, downloadAppConfirmPolicy);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (expressStyle) {
            output.writeBool(1, expressStyle);
        }
        if (channels != null) {
            for (MideVexProto$BaiduContentChannel element : channels) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (fontSize != 0) {
            output.writeInt32(3, fontSize);
        }
        if (pageSize != 0) {
            output.writeInt32(4, pageSize);
        }
        if (downloadAppConfirmPolicy != 0) {
            output.writeInt32(5, downloadAppConfirmPolicy);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaiduContentParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    expressStyle = input.readBool();
                    break;
                case 18: {
                    // Counts how many field-2 entries follow back to back, this one included, and
                    // rewinds, so the array can be sized once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing channels are kept and new ones go after them; for example 2
                    // existing channels and 3 consecutive entries give an array of 5, with reads
                    // filling slots 2 to 4.
                    int i = channels == null ? 0 : channels.length;
                    MideVexProto$BaiduContentChannel[] array = new MideVexProto$BaiduContentChannel[i + length];
                    if (i != 0) {
                        System.arraycopy(channels, 0, array, 0, i);
                    }
                    // Between entries the next tag, already known to be 18, is read and dropped;
                    // after the last entry it is not, so the outer loop reads the following tag
                    // itself.
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$BaiduContentChannel();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    // This final slot always exists because the counted run length is at least
                    // one.
                    array[i] = new MideVexProto$BaiduContentChannel();
                    input.readMessage(array[i]);
                    channels = array;
                    break;
                }
                case 24:
                    fontSize = input.readInt32();
                    break;
                case 32:
                    pageSize = input.readInt32();
                    break;
                case 40:
                    downloadAppConfirmPolicy = input.readInt32();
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
