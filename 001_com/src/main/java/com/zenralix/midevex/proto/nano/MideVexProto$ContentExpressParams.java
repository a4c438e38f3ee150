package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Content feed settings: whether the feed loads as soon as the ad is made, and the Baidu feed settings.
 */
public final class MideVexProto$ContentExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$ContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$ContentExpressParams.class);

    public boolean immediateLoad;
    public MideVexProto$BaiduContentParams baidu;

    public MideVexProto$ContentExpressParams() {
        clear();
    }

    public MideVexProto$ContentExpressParams clear() {
        immediateLoad = false;
        baidu = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (immediateLoad) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, immediateLoad);
        }
        if (baidu != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, baidu);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (immediateLoad) {
            output.writeBool(1, immediateLoad);
        }
        if (baidu != null) {
            output.writeMessage(2, baidu);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$ContentExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    immediateLoad = input.readBool();
                    break;
                case 18:
                    if (baidu == null) {
                        baidu = new MideVexProto$BaiduContentParams();
                    }
                    input.readMessage(baidu);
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
