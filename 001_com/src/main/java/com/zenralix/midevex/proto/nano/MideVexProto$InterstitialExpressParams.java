/*
 * Holds one protobuf message of ten fields, numbered 1 to 10, that groups per-network settings
 * objects and an enabled flag, and converts it to and from bytes and Parcels through the nano
 * protobuf runtime. clear() sets the defaults. mergeFrom reads tagged fields from a stream into
 * the current object. computeSerializedSize and writeTo walk the same fields in the same order, so
 * the size computed first matches the bytes written. The constructor calls clear(), so a new
 * instance starts with three nested messages present and the rest null.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class MideVexProto$InterstitialExpressParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel; it is bound to this class,
     * and the Parcel carries the message's serialized bytes.
     */
    public static final Parcelable.Creator<MideVexProto$InterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$InterstitialExpressParams.class);

    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$GDTVideoOption gdtVideoOption;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    public boolean enabled;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$KlevinInterstitialParams klevinInterstitialParams;
    public MideVexProto$MtgNativeExpressParams mtgNativeExpressParams;
    public MideVexProto$BaiduInterstitialExpressParams baiduInterstitialExpressParams;
    public MideVexProto$JDBaseParams jdBaseParams;


    public MideVexProto$InterstitialExpressParams() {
        clear();
    }

    /**
     * Resets every field to its default and returns this for chaining. Three nested messages get
     * fresh empty instances rather than null, so a cleared message still writes fields 1, 5 and 6;
     * the others stay null and are left out. cachedSize = -1 marks the cached byte count as stale,
     * so a later size query recomputes it.
     */
    public MideVexProto$InterstitialExpressParams clear() {
        mediaCacheParams = new MideVexProto$MediaCacheParams();
        gdtVideoOption = null;
        ttAspectRatio = null;
        enabled = false;
        orientationParams = new MideVexProto$TTOrientationParams();
        ttExpressParams = new MideVexProto$TTExpressParams();
        klevinInterstitialParams = null;
        mtgNativeExpressParams = null;
        baiduInterstitialExpressParams = null;
        jdBaseParams = null;
        cachedSize = -1;
        return this;
    }

    
    @Override
    public MideVexProto$InterstitialExpressParams mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads tags until the stream ends (tag 0) or parseUnknownField reports an end-group tag.
        // Each tag is the field number shifted left by three plus the wire type: 10 is field 1
        // with wire type 2 (length-delimited), and 32 is field 4 with wire type 0 (varint). Fields
        // are merged into what the object already holds, so call clear() first for a fresh parse.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A nested message that is already present is reused, so a field that appears
                    // twice is merged rather than replaced; two field-1 entries that each set a
                    // different subfield leave both set.
                    if (mediaCacheParams == null) {
                      mediaCacheParams = new MideVexProto$MediaCacheParams();
                    }
                    input.readMessage(mediaCacheParams);
                    break;
                }
                case 18: {
                    if (gdtVideoOption == null) {
                      gdtVideoOption = new MideVexProto$GDTVideoOption();
                    }
                    input.readMessage(gdtVideoOption);
                    break;
                }
                case 26: {
                    if (ttAspectRatio == null) {
                      ttAspectRatio = new MideVexProto$TTAspectRatio();
                    }
                    input.readMessage(ttAspectRatio);
                    break;
                }
                case 32: {
                    // Field 4 is read as a varint boolean; a later occurrence overwrites an
                    // earlier one.
                    enabled = input.readBool();
                    break;
                }
                case 42: {
                    if (orientationParams == null) {
                      orientationParams = new MideVexProto$TTOrientationParams();
                    }
                    input.readMessage(orientationParams);
                    break;
                }
                case 50: {
                    if (ttExpressParams == null) {
                      ttExpressParams = new MideVexProto$TTExpressParams();
                    }
                    input.readMessage(ttExpressParams);
                    break;
                }
                case 58: {
                    if (klevinInterstitialParams == null) {
                      klevinInterstitialParams = new MideVexProto$KlevinInterstitialParams();
                    }
                    input.readMessage(klevinInterstitialParams);
                    break;
                }
                case 66: {
                    if (mtgNativeExpressParams == null) {
                      mtgNativeExpressParams = new MideVexProto$MtgNativeExpressParams();
                    }
                    input.readMessage(mtgNativeExpressParams);
                    break;
                }
                case 74: {
                    if (baiduInterstitialExpressParams == null) {
                      baiduInterstitialExpressParams = new MideVexProto$BaiduInterstitialExpressParams();
                    }
                    input.readMessage(baiduInterstitialExpressParams);
                    break;
                }
                case 82: {
                    if (jdBaseParams == null) {
                      jdBaseParams = new MideVexProto$JDBaseParams();
                    }
                    input.readMessage(jdBaseParams);
                    break;
                }
                default: {
                    // Unknown tags are skipped; this class has no store for them, so they are
                    // dropped and never written back out.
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
        // Sums the wire size of every field that writeTo emits, in the same order and under the
        // same null checks; the two methods must change together or the written bytes will not
        // match the computed size.
        int size = super.computeSerializedSize();
        if (mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        if (gdtVideoOption != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gdtVideoOption);
        }
        if (ttAspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, ttAspectRatio);
        }
        // enabled is counted even when false: field 4 always costs two bytes, one for tag 32 and
        // one for the value.
        size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
        if (orientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, orientationParams);
        }
        if (ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, ttExpressParams);
        }
        if (klevinInterstitialParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, klevinInterstitialParams);
        }
        if (mtgNativeExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, mtgNativeExpressParams);
        }
        if (baiduInterstitialExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, baiduInterstitialExpressParams);
        }
        if (jdBaseParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, jdBaseParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, each nested message as tag, length and body; null
        // fields are omitted.
        if (mediaCacheParams != null) {
            output.writeMessage(1, mediaCacheParams);
        }
        if (gdtVideoOption != null) {
            output.writeMessage(2, gdtVideoOption);
        }
        if (ttAspectRatio != null) {
            output.writeMessage(3, ttAspectRatio);
        }
        // Written unconditionally, matching the unconditional count in computeSerializedSize.
        output.writeBool(4, enabled);
        if (orientationParams != null) {
            output.writeMessage(5, orientationParams);
        }
        if (ttExpressParams != null) {
            output.writeMessage(6, ttExpressParams);
        }
        if (klevinInterstitialParams != null) {
            output.writeMessage(7, klevinInterstitialParams);
        }
        if (mtgNativeExpressParams != null) {
            output.writeMessage(8, mtgNativeExpressParams);
        }
        if (baiduInterstitialExpressParams != null) {
            output.writeMessage(9, baiduInterstitialExpressParams);
        }
        if (jdBaseParams != null) {
            output.writeMessage(10, jdBaseParams);
        }
        // The base class call comes last, after all ten fields.
        super.writeTo(output);
    }

    
}
