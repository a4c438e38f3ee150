/*
 * Holds one content channel as three plain fields and converts it to and from the protobuf wire
 * format with the nano runtime; CREATOR lets it cross process boundaries as a Parcelable. Fields
 * left at their defaults (0, empty string, false) are skipped when writing, so they read back as
 * defaults. computeSerializedSize and writeTo test the same conditions, and mergeFrom reads tags
 * until the input ends.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * One channel of the Baidu content feed: its id, tab title and whether the tab shows a badge until visited today.
 */
public final class MideVexProto$BaiduContentChannel extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaiduContentChannel> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaiduContentChannel.class);

    /**
     * Shared zero-length array, built once on first use under the nano runtime's lock; volatile
     * makes the double-checked null test in emptyArray see a fully built array.
     */
    private static volatile MideVexProto$BaiduContentChannel[] emptyArray;

    public static MideVexProto$BaiduContentChannel[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$BaiduContentChannel[0];
                }
            }
        }
        return emptyArray;
    }

    public int channelId;
    public String title;
    public boolean badge;

    public MideVexProto$BaiduContentChannel() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so the next size query
     * recomputes; the constructor calls it, and returning this allows chaining.
     */
    public MideVexProto$BaiduContentChannel clear() {
        channelId = 0;
        title = "";
        badge = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, channelId);
        }
        // title must be non-null here because equals is called on it; clear sets it to the empty
        // string.
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (badge) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, badge);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (channelId != 0) {
            output.writeInt32(1, channelId);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (badge) {
            output.writeBool(3, badge);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaiduContentChannel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // 18 is field 2 length-delimited, 24 is field 3 as a varint, and 0 means the input is
            // exhausted.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    channelId = input.readInt32();
                    break;
                case 18:
                    title = input.readString();
                    break;
                case 24:
                    badge = input.readBool();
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
