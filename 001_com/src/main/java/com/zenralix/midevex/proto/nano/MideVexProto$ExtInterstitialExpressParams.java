/*
 * Carries the settings for an ext interstitial request: nested settings messages plus two flags.
 * The flags choose between a native ad and an express interstitial. `clear` fills three of the
 * nested messages with fresh instances and leaves the rest null. `computeSerializedSize` and
 * `writeTo` emit every non-null message and every true flag in field-number order. `mergeFrom`
 * reads nested messages into whatever instance is already in place, creating one only when the
 * field is null.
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
 * Ext interstitial parameters: the interstitial ones it extends, and whether a native ad or an express interstitial is loaded.
 */
public final class MideVexProto$ExtInterstitialExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$ExtInterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$ExtInterstitialExpressParams.class);

    /**
     * Public fields are set directly by callers. A null message field is left out of the output,
     * while a non-null one is written even when all its contents are defaults.
     */
    public MideVexProto$MediaCacheParams mediaCacheParams;
    public MideVexProto$TTExpressParams ttExpressParams;
    public MideVexProto$TTOrientationParams orientationParams;
    public MideVexProto$TTAspectRatio ttAspectRatio;
    public MideVexProto$InterstitialExpressParams interstitialParams;
    public boolean nativeMode;
    public boolean expressInterstitial;
    public MideVexProto$JDBaseParams jdBaseParams;
    public MideVexProto$MtgNativeExpressParams mtgParams;

    public MideVexProto$ExtInterstitialExpressParams() {
        clear();
    }

    /**
     * Resets the fields; afterwards `ttExpressParams`, `orientationParams` and
     * `interstitialParams` are non-null and the other message fields are null. Because non-null
     * messages are always written, a freshly cleared instance still serializes fields 2, 3 and 5.
     * Setting `cachedSize` to -1 makes the next size query recompute.
     */
    public MideVexProto$ExtInterstitialExpressParams clear() {
        mediaCacheParams = null;
        ttExpressParams = new MideVexProto$TTExpressParams();
        orientationParams = new MideVexProto$TTOrientationParams();
        ttAspectRatio = null;
        interstitialParams = new MideVexProto$InterstitialExpressParams();
        nativeMode = false;
        expressInterstitial = false;
        jdBaseParams = null;
        mtgParams = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mediaCacheParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        // Size for each message is tag + varint length + nested size, counted only when the field
        // is non-null. It must mirror the checks in `writeTo`.
        if (ttExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, ttExpressParams);
        }
        if (orientationParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, ttAspectRatio);
        }
        if (interstitialParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, interstitialParams);
        }
        // Each flag adds 2 bytes when true and nothing when false.
        if (nativeMode != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, nativeMode);
        }
        if (expressInterstitial != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, expressInterstitial);
        }
        // Field numbers jump from 7 to 9; nothing in this class reads or writes a field 8.
        if (jdBaseParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, jdBaseParams);
        }
        if (mtgParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, mtgParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (mediaCacheParams != null) {
            output.writeMessage(1, mediaCacheParams);
        }
        // Written whenever non-null, which after `clear` is the usual case. Assign null to leave
        // it out of the output.
        if (ttExpressParams != null) {
            output.writeMessage(2, ttExpressParams);
        }
        if (orientationParams != null) {
            output.writeMessage(3, orientationParams);
        }
        if (ttAspectRatio != null) {
            output.writeMessage(4, ttAspectRatio);
        }
        if (interstitialParams != null) {
            output.writeMessage(5, interstitialParams);
        }
        if (nativeMode != false) {
            output.writeBool(6, nativeMode);
        }
        if (expressInterstitial != false) {
            output.writeBool(7, expressInterstitial);
        }
        if (jdBaseParams != null) {
            output.writeMessage(9, jdBaseParams);
        }
        if (mtgParams != null) {
            output.writeMessage(10, mtgParams);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$ExtInterstitialExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Parses into the existing instance instead of replacing it, so a repeated
                    // field 1 merges into the earlier value. The same holds for the other message
                    // fields below. Null fields get a fresh instance first.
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
                    if (interstitialParams == null) {
                        interstitialParams = new MideVexProto$InterstitialExpressParams();
                    }
                    input.readMessage(interstitialParams);
                    break;
                // Tag 48 = 6 << 3 | 0 and tag 56 = 7 << 3 | 0, the varint flags for fields 6 and
                // 7.
                case 48:
                    nativeMode = input.readBool();
                    break;
                case 56:
                    expressInterstitial = input.readBool();
                    break;
                // Tag 74 = 9 << 3 | 2 and tag 82 = 10 << 3 | 2. A tag for field 8, such as 64 or
                // 66, falls to the default branch and is skipped.
                case 74:
                    if (jdBaseParams == null) {
                        jdBaseParams = new MideVexProto$JDBaseParams();
                    }
                    input.readMessage(jdBaseParams);
                    break;
                case 82:
                    if (mtgParams == null) {
                        mtgParams = new MideVexProto$MtgNativeExpressParams();
                    }
                    input.readMessage(mtgParams);
                    break;
                default:
                    // Unrecognised fields are skipped and dropped; a false result stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
