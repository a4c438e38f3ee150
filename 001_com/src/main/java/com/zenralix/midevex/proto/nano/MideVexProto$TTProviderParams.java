/*
 * Holds provider settings for protobuf nano encoding and Android parcelling: a repeated int32
 * list, several bools and ints, and a repeated nested message list. computeSerializedSize and
 * writeTo walk the fields in the same order under the same checks, so the size always equals the
 * bytes written. Fields at their default are not sent. mergeFrom appends repeated values to the
 * arrays the instance already holds. Merging into an instance that was not cleared therefore grows
 * the lists instead of replacing them.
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
 * Settings of the TT SDK and the field-reading tables for its plugin versions.
 */
public final class MideVexProto$TTProviderParams extends ParcelableMessageNano {

    /**
     * Creator that Android uses to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<MideVexProto$TTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTProviderParams.class);

    /**
     * Repeated field 1, written unpacked: each element carries its own tag and varint.
     */
    public int[] directDownloadNetworkType;
    public boolean useTextureView;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean allowShowPageWhenScreenLock;
    public boolean supportMultiProcess;
    public int downloadType;
    /**
     * Repeated field 8. Null elements are skipped when sizing and writing, so they never reach the
     * wire.
     */
    public MideVexProto$TTAdsReflection[] reflections;

    public MideVexProto$TTProviderParams() {
        clear();
    }

    public MideVexProto$TTProviderParams clear() {
        // Starts from the library's shared zero-length int array rather than null.
        directDownloadNetworkType = WireFormatNano.EMPTY_INT_ARRAY;
        useTextureView = false;
        titleBarTheme = 0;
        allowShowNotify = false;
        allowShowPageWhenScreenLock = false;
        supportMultiProcess = false;
        downloadType = 0;
        reflections = MideVexProto$TTAdsReflection.emptyArray();
        // Marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each element adds its own tag plus varint, so a list of three values adds three tags.
        if (directDownloadNetworkType != null) {
            for (int element : directDownloadNetworkType) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, element);
            }
        }
        if (useTextureView != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, useTextureView);
        }
        if (titleBarTheme != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, titleBarTheme);
        }
        if (allowShowNotify != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, allowShowNotify);
        }
        if (allowShowPageWhenScreenLock != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, allowShowPageWhenScreenLock);
        }
        if (supportMultiProcess != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, supportMultiProcess);
        }
        if (downloadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, downloadType);
        }
        if (reflections != null) {
            // Each non-null element adds a tag, a length prefix and its own serialized size. The
            // size and write loops must skip the same nulls so the size stays accurate.
            for (MideVexProto$TTAdsReflection element : reflections) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (directDownloadNetworkType != null) {
            for (int element : directDownloadNetworkType) {
                output.writeInt32(1, element);
            }
        }
        if (useTextureView != false) {
            output.writeBool(2, useTextureView);
        }
        if (titleBarTheme != 0) {
            output.writeInt32(3, titleBarTheme);
        }
        if (allowShowNotify != false) {
            output.writeBool(4, allowShowNotify);
        }
        if (allowShowPageWhenScreenLock != false) {
            output.writeBool(5, allowShowPageWhenScreenLock);
        }
        if (supportMultiProcess != false) {
            output.writeBool(6, supportMultiProcess);
        }
        if (downloadType != 0) {
            output.writeInt32(7, downloadType);
        }
        if (reflections != null) {
            for (MideVexProto$TTAdsReflection element : reflections) {
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$TTProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Counts how many tag-8 entries follow in a row, including the one just read,
                    // then rewinds so the values can be read in place.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // Existing values stay at the front. For example, with 2 held values and 3 new
                    // ones the array has 5 slots: the copy fills slots 0–1, and the loop reads
                    // slots 2–3, consuming the tag after each. The final read fills slot 4 without
                    // consuming another tag, which leaves the next tag for the outer loop.
                    int i = directDownloadNetworkType == null ? 0 : directDownloadNetworkType.length;
                    int[] array = new int[i + length];
                    if (i != 0) {
                        System.arraycopy(directDownloadNetworkType, 0, array, 0, i);
                    }
                    for (; i < array.length - 1; i++) {
                        array[i] = input.readInt32();
                        input.readTag();
                    }
                    array[i] = input.readInt32();
                    directDownloadNetworkType = array;
                    break;
                }
                // Tags 16 to 56 are fields 2 to 7 as varints (field number times 8).
                case 16:
                    useTextureView = input.readBool();
                    break;
                case 24:
                    titleBarTheme = input.readInt32();
                    break;
                case 32:
                    allowShowNotify = input.readBool();
                    break;
                case 40:
                    allowShowPageWhenScreenLock = input.readBool();
                    break;
                case 48:
                    supportMultiProcess = input.readBool();
                    break;
                case 56:
                    downloadType = input.readInt32();
                    break;
                case 66: {
                    // Uses the same append scheme for field 8, tag 66, which is length-delimited.
                    // Each slot gets a fresh message that readMessage fills from its
                    // length-prefixed bytes.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = reflections == null ? 0 : reflections.length;
                    MideVexProto$TTAdsReflection[] array = new MideVexProto$TTAdsReflection[i + length];
                    if (i != 0) {
                        System.arraycopy(reflections, 0, array, 0, i);
                    }
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$TTAdsReflection();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[i] = new MideVexProto$TTAdsReflection();
                    input.readMessage(array[i]);
                    reflections = array;
                    break;
                }
                default:
                    // Unknown fields are skipped. Parsing stops only when the library reports an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
