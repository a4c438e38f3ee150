/*
 * Holds a pair of strings, a key at field 1 and a path at field 2, and serializes them with the
 * nano protocol buffer runtime, writing only non-empty strings. It also offers a shared
 * zero-length array of its own type that is created lazily. mergeFrom assigns each string as it is
 * read until the input ends, and the CREATOR passes instances through Android Parcels as bytes.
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
 * Names a value inside an SDK ad object: key is the report name, path the dot-separated field names leading to it.
 */
public final class MideVexProto$TTAdsReflectionInfo extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$TTAdsReflectionInfo> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTAdsReflectionInfo.class);

    /**
     * Volatile so that a thread which sees the array non-null without taking the lock also sees it
     * fully built.
     */
    private static volatile MideVexProto$TTAdsReflectionInfo[] emptyArray;

    /**
     * Uses double-checked locking: the check outside the lock avoids synchronizing once the array
     * exists, and the check inside the lock keeps two racing threads from each making one. Every
     * caller receives the same zero-length instance, which cannot be changed.
     */
    public static MideVexProto$TTAdsReflectionInfo[] emptyArray() {
        if (emptyArray == null) {
            // The lock is the runtime's shared lazy-init lock rather than this class, so its
            // contention is shared with other messages that initialize lazily.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$TTAdsReflectionInfo[0];
                }
            }
        }
        return emptyArray;
    }

    /**
     * Both strings default to empty and must stay non-null for sizing and writing; a message with
     * both empty encodes to 0 bytes.
     */
    public String key;
    public String path;

    public MideVexProto$TTAdsReflectionInfo() {
        clear();
    }

    public MideVexProto$TTAdsReflectionInfo clear() {
        key = "";
        path = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For a key of "id" and a path of "a.b", the size is (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes.
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, path);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!path.equals("")) {
            output.writeString(2, path);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$TTAdsReflectionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tags 10 and 18 are fields 1 and 2, both length-delimited; each string is
                    // replaced by the last occurrence read.
                    key = input.readString();
                    break;
                case 18:
                    path = input.readString();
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
