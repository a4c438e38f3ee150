/*
 * Holds up to eight optional nested option messages at field numbers 1 to 8 and converts them to
 * and from the protocol buffer wire format through the nano runtime. computeSerializedSize and
 * writeTo walk the same fields in the same ascending order and skip any field that is null.
 * mergeFrom reads tags until the input ends and fills or merges the matching field. The Parcelable
 * CREATOR lets an instance pass through an Android Parcel by way of its serialized bytes. Sizes
 * must be computed before writing, because nested length prefixes come from each nested message's
 * cached size.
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
 * Native express parameters.
 */
public final class MideVexProto$NativeExpressParams extends ParcelableMessageNano {

    /**
     * Rebuilds an instance from a Parcel by reading the bytes this message was serialized to, so
     * anything mergeFrom skips is lost across a Parcel round trip as well.
     */
    public static final Parcelable.Creator<MideVexProto$NativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$NativeExpressParams.class);

    /**
     * Each of these eight message fields is null until set or parsed, and null means the field is
     * left out of the encoding entirely; a non-null but empty message is still written.
     */
    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    public MideVexProto$MtgNativeExpressParams mtgParams;
    public MideVexProto$GDTVideoOption gdtVideoOption;
    public MideVexProto$BaiduNativeExpressParams baiduParams;
    public MideVexProto$BaiduDrawExpressParams baiduDrawParams;

    /**
     * Routes construction through clear() so that a new instance and a cleared one start from the
     * same all-null state.
     */
    public MideVexProto$NativeExpressParams() {
        clear();
    }

    /**
     * Resets every field to null in place and returns this so calls can be chained; the object can
     * then be reused for another mergeFrom.
     */
    public MideVexProto$NativeExpressParams clear() {
        mediaCacheParams = null;
        ttExpressParams = null;
        orientationParams = null;
        ttAspectRatio = null;
        mtgParams = null;
        gdtVideoOption = null;
        baiduParams = null;
        baiduDrawParams = null;
        // Setting -1 marks the size as not yet computed, so the next size request recomputes it
        // instead of trusting a value from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The base class contributes no bytes here, so the total is the sum of the present fields,
        // each costing a tag byte, a length varint and the nested body.
        int size = super.computeSerializedSize();
        if (mediaCacheParams != null) {
            // For example, an empty nested message at field 1 costs 2 bytes: one tag byte (10) and
            // one length byte (0).
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        if (ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, ttExpressParams);
        }
        if (orientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, ttAspectRatio);
        }
        if (mtgParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, mtgParams);
        }
        if (gdtVideoOption != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, gdtVideoOption);
        }
        if (baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, baiduParams);
        }
        if (baiduDrawParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, baiduDrawParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in the same order and under the same null checks as
        // computeSerializedSize; if the two drift apart, the length that a parent wrote for this
        // message will not match the bytes written.
        if (mediaCacheParams != null) {
            output.writeMessage(1, mediaCacheParams);
        }
        if (ttExpressParams != null) {
            output.writeMessage(2, ttExpressParams);
        }
        if (orientationParams != null) {
            output.writeMessage(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            output.writeMessage(4, ttAspectRatio);
        }
        if (mtgParams != null) {
            output.writeMessage(5, mtgParams);
        }
        if (gdtVideoOption != null) {
            output.writeMessage(6, gdtVideoOption);
        }
        if (baiduParams != null) {
            output.writeMessage(7, baiduParams);
        }
        if (baiduDrawParams != null) {
            output.writeMessage(8, baiduDrawParams);
        }
        // The base class writes nothing further here; the call is kept so the base class can
        // contribute bytes if it ever needs to.
        super.writeTo(output);
    }

    @Override
    public MideVexProto$NativeExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and the wire type as (number << 3) | type, and readTag
            // returns 0 once the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2, which is length-delimited: (1 << 3) | 2. Each
                // case below steps the field number by one, up to 66 for field 8.
                case 10:
                    // An existing instance is reused rather than replaced, so if a field occurs
                    // twice in the input, the second occurrence is merged into the first, as
                    // protocol buffers specify.
                    if (mediaCacheParams == null) {
                        mediaCacheParams = new MideVexProto$MediaCacheParams();
                    }
                    input.readMessage(mediaCacheParams);
                    break;
                case 18:
                    if (ttExpressParams == null) {
                        ttExpressParams = new MideVexProto$TTExpressParams();
                    }
                    input.readMessage(ttExpressParams);
                    break;
                case 26:
                    if (orientationParams == null) {
                        orientationParams = new MideVexProto$TTOrientationParams();
                    }
                    input.readMessage(orientationParams);
                    break;
                case 34:
                    if (ttAspectRatio == null) {
                        ttAspectRatio = new MideVexProto$TTAspectRatio();
                    }
                    input.readMessage(ttAspectRatio);
                    break;
                case 42:
                    if (mtgParams == null) {
                        mtgParams = new MideVexProto$MtgNativeExpressParams();
                    }
                    input.readMessage(mtgParams);
                    break;
                case 50:
                    if (gdtVideoOption == null) {
                        gdtVideoOption = new MideVexProto$GDTVideoOption();
                    }
                    input.readMessage(gdtVideoOption);
                    break;
                case 58:
                    if (baiduParams == null) {
                        baiduParams = new MideVexProto$BaiduNativeExpressParams();
                    }
                    input.readMessage(baiduParams);
                    break;
                case 66:
                    if (baiduDrawParams == null) {
                        baiduDrawParams = new MideVexProto$BaiduDrawExpressParams();
                    }
                    input.readMessage(baiduDrawParams);
                    break;
                // An unrecognized tag is skipped and its data is not kept. The loop stops early
                // only when skipping reports an end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
