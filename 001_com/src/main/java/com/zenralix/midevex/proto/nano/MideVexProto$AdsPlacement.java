package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * One waterfall entry: the base placement and at most one set of ads-type parameters.
 */
public final class MideVexProto$AdsPlacement extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$AdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$AdsPlacement.class);

    private static volatile MideVexProto$AdsPlacement[] emptyArray;

    public static MideVexProto$AdsPlacement[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$AdsPlacement[0];
                }
            }
        }
        return emptyArray;
    }

    public MideVexProto$BaseAdsPlacement base;
    private MideVexProto$SplashParams splashParams;
    private MideVexProto$RewardParams rewardParams;
    private MideVexProto$FullScreenVideoParams fullScreenVideoParams;
    private MideVexProto$InterstitialExpressParams interstitialExpressParams;
    private MideVexProto$ExtInterstitialExpressParams extInterstitialExpressParams;
    private MideVexProto$BannerExpressParams bannerExpressParams;
    private MideVexProto$NativeExpressParams nativeExpressParams;
    private MideVexProto$ContentExpressParams contentExpressParams;

    public MideVexProto$AdsPlacement() {
        clear();
    }

    public MideVexProto$AdsPlacement clear() {
        base = null;
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        cachedSize = -1;
        return this;
    }

    public MideVexProto$SplashParams getSplashParams() {
        return splashParams;
    }

    public boolean hasSplashParams() {
        return splashParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setSplashParams(MideVexProto$SplashParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        splashParams = value;
        return this;
    }

    public MideVexProto$RewardParams getRewardParams() {
        return rewardParams;
    }

    public boolean hasRewardParams() {
        return rewardParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setRewardParams(MideVexProto$RewardParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        rewardParams = value;
        return this;
    }

    public MideVexProto$FullScreenVideoParams getFullScreenVideoParams() {
        return fullScreenVideoParams;
    }

    public boolean hasFullScreenVideoParams() {
        return fullScreenVideoParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setFullScreenVideoParams(MideVexProto$FullScreenVideoParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        fullScreenVideoParams = value;
        return this;
    }

    public MideVexProto$InterstitialExpressParams getInterstitialExpressParams() {
        return interstitialExpressParams;
    }

    public boolean hasInterstitialExpressParams() {
        return interstitialExpressParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setInterstitialExpressParams(MideVexProto$InterstitialExpressParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        interstitialExpressParams = value;
        return this;
    }

    public MideVexProto$ExtInterstitialExpressParams getExtInterstitialExpressParams() {
        return extInterstitialExpressParams;
    }

    public boolean hasExtInterstitialExpressParams() {
        return extInterstitialExpressParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setExtInterstitialExpressParams(MideVexProto$ExtInterstitialExpressParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        extInterstitialExpressParams = value;
        return this;
    }

    public MideVexProto$BannerExpressParams getBannerExpressParams() {
        return bannerExpressParams;
    }

    public boolean hasBannerExpressParams() {
        return bannerExpressParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setBannerExpressParams(MideVexProto$BannerExpressParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        bannerExpressParams = value;
        return this;
    }

    public MideVexProto$NativeExpressParams getNativeExpressParams() {
        return nativeExpressParams;
    }

    public boolean hasNativeExpressParams() {
        return nativeExpressParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setNativeExpressParams(MideVexProto$NativeExpressParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = null;
        nativeExpressParams = value;
        return this;
    }

    public MideVexProto$ContentExpressParams getContentExpressParams() {
        return contentExpressParams;
    }

    public boolean hasContentExpressParams() {
        return contentExpressParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsPlacement setContentExpressParams(MideVexProto$ContentExpressParams value) {
        splashParams = null;
        rewardParams = null;
        fullScreenVideoParams = null;
        interstitialExpressParams = null;
        extInterstitialExpressParams = null;
        bannerExpressParams = null;
        nativeExpressParams = null;
        contentExpressParams = value;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, base);
        }
        if (splashParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, splashParams);
        }
        if (rewardParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, rewardParams);
        }
        if (fullScreenVideoParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, fullScreenVideoParams);
        }
        if (interstitialExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, interstitialExpressParams);
        }
        if (extInterstitialExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, extInterstitialExpressParams);
        }
        if (bannerExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, bannerExpressParams);
        }
        if (nativeExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, nativeExpressParams);
        }
        if (contentExpressParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, contentExpressParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (base != null) {
            output.writeMessage(1, base);
        }
        if (splashParams != null) {
            output.writeMessage(2, splashParams);
        }
        if (rewardParams != null) {
            output.writeMessage(3, rewardParams);
        }
        if (fullScreenVideoParams != null) {
            output.writeMessage(4, fullScreenVideoParams);
        }
        if (interstitialExpressParams != null) {
            output.writeMessage(5, interstitialExpressParams);
        }
        if (extInterstitialExpressParams != null) {
            output.writeMessage(6, extInterstitialExpressParams);
        }
        if (bannerExpressParams != null) {
            output.writeMessage(7, bannerExpressParams);
        }
        if (nativeExpressParams != null) {
            output.writeMessage(8, nativeExpressParams);
        }
        if (contentExpressParams != null) {
            output.writeMessage(9, contentExpressParams);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$AdsPlacement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (base == null) {
                        base = new MideVexProto$BaseAdsPlacement();
                    }
                    input.readMessage(base);
                    break;
                case 18: {
                    MideVexProto$SplashParams value = new MideVexProto$SplashParams();
                    input.readMessage(value);
                    setSplashParams(value);
                    break;
                }
                case 26: {
                    MideVexProto$RewardParams value = new MideVexProto$RewardParams();
                    input.readMessage(value);
                    setRewardParams(value);
                    break;
                }
                case 34: {
                    MideVexProto$FullScreenVideoParams value = new MideVexProto$FullScreenVideoParams();
                    input.readMessage(value);
                    setFullScreenVideoParams(value);
                    break;
                }
                case 42: {
                    MideVexProto$InterstitialExpressParams value = new MideVexProto$InterstitialExpressParams();
                    input.readMessage(value);
                    setInterstitialExpressParams(value);
                    break;
                }
                case 50: {
                    MideVexProto$ExtInterstitialExpressParams value = new MideVexProto$ExtInterstitialExpressParams();
                    input.readMessage(value);
                    setExtInterstitialExpressParams(value);
                    break;
                }
                case 58: {
                    MideVexProto$BannerExpressParams value = new MideVexProto$BannerExpressParams();
                    input.readMessage(value);
                    setBannerExpressParams(value);
                    break;
                }
                case 66: {
                    MideVexProto$NativeExpressParams value = new MideVexProto$NativeExpressParams();
                    input.readMessage(value);
                    setNativeExpressParams(value);
                    break;
                }
                case 74: {
                    MideVexProto$ContentExpressParams value = new MideVexProto$ContentExpressParams();
                    input.readMessage(value);
                    setContentExpressParams(value);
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

    public static MideVexProto$AdsPlacement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MideVexProto$AdsPlacement(), data);
    }
}
