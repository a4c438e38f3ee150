/*
 * Stores four portrait video settings, two int policies and two flags, and serializes them with
 * the nano protobuf runtime. Each field is written only when it differs from its default of 0 or
 * false, in field-number order, and mergeFrom overwrites a field each time its tag appears, so the
 * last occurrence wins.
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
 * Baidu portrait video (draw) settings: auto play policy, download confirm policy, and whether the video is muted and shows its progress.
 */
public final class MideVexProto$BaiduDrawExpressParams extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaiduDrawExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaiduDrawExpressParams.class);

    public int autoPlayPolicy;
    public int downloadConfirmPolicy;
    public boolean videoMute;
    public boolean showProgress;

    public MideVexProto$BaiduDrawExpressParams() {
        clear();
    }

    /**
     * These defaults are exactly the values writeTo omits, so a cleared message adds nothing
     * beyond what the base class writes.
     */
    public MideVexProto$BaiduDrawExpressParams clear() {
        autoPlayPolicy = 0;
        downloadConfirmPolicy = 0;
        videoMute = false;
        showProgress = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same conditions as writeTo; the runtime sizes output buffers from this
        // result before writing, so any mismatch breaks serialization.
        int size = super.computeSerializedSize();
        if (autoPlayPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, autoPlayPolicy);
        }
        if (downloadConfirmPolicy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, downloadConfirmPolicy);
        }
        if (videoMute) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, videoMute);
        }
        if (showProgress) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, showProgress);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (autoPlayPolicy != 0) {
            output.writeInt32(1, autoPlayPolicy);
        }
        if (downloadConfirmPolicy != 0) {
            output.writeInt32(2, downloadConfirmPolicy);
        }
        if (videoMute) {
            output.writeBool(3, videoMute);
        }
        if (showProgress) {
            output.writeBool(4, showProgress);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaiduDrawExpressParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8 and 16 carry the two int policies (fields 1 and 2), and 24 and 32 the flags
            // (fields 3 and 4), all with varint wire type 0.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    autoPlayPolicy = input.readInt32();
                    break;
                case 16:
                    downloadConfirmPolicy = input.readInt32();
                    break;
                case 24:
                    videoMute = input.readBool();
                    break;
                case 32:
                    showProgress = input.readBool();
                    break;
                // Unrecognised tags are skipped; a false return, which the runtime gives for an
                // end-group tag, stops parsing.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
