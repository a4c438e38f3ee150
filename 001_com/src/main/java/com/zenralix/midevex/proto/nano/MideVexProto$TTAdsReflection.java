/*
 * Holds a version number and nine repeated lists of TTAdsReflectionInfo messages, and converts
 * them to and from the protocol-buffer wire format through the protobuf nano runtime. Android
 * Parcel support comes from the base class together with CREATOR. The constructor calls
 * resetToDefaults, so every list starts out non-null. writeTo and computeSerializedSize walk the
 * same fields in the same order, so a field added to one must be added to the other. mergeFrom
 * reads tags until input ends and appends incoming list entries to what the arrays already hold.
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
 * Field numbers match the names: version is field 1 and infosN is field N for N from 2 to 10. All
 * fields are public and can be set directly, so the write and size methods both accept null arrays
 * and null entries.
 */
public final class MideVexProto$TTAdsReflection extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel by class. The nano creator parses the message bytes that
     * ParcelableMessageNano wrote, so Parcel round trips use the same wire encoding as writeTo.
     */
    public static final Parcelable.Creator<MideVexProto$TTAdsReflection> CREATOR;
    /**
     * A lazily created zero-length array, shared by every caller of emptyArray(). volatile lets
     * the unlocked first check in emptyArray() see an instance that another thread has fully
     * published.
     */
    public static volatile MideVexProto$TTAdsReflection[] emptyArray;
    /**
     * Each infos array is one repeated message field. mergeFrom swaps in a longer array rather
     * than growing it in place, so a reference a caller held before a merge still sees the old
     * contents.
     */
    public MideVexProto$TTAdsReflectionInfo[] infos10;
    public MideVexProto$TTAdsReflectionInfo[] infos2;
    public MideVexProto$TTAdsReflectionInfo[] infos3;
    public MideVexProto$TTAdsReflectionInfo[] infos4;
    public MideVexProto$TTAdsReflectionInfo[] infos5;
    public MideVexProto$TTAdsReflectionInfo[] infos6;
    public MideVexProto$TTAdsReflectionInfo[] infos7;
    public MideVexProto$TTAdsReflectionInfo[] infos8;
    public MideVexProto$TTAdsReflectionInfo[] infos9;
    /**
     * Field 1, sent as a varint. writeTo emits it even when it is 0, so it always costs at least
     * two bytes on the wire.
     */
    public int version;

    static {
        // Created once when the class loads. Android looks up the static CREATOR field by name, so
        // the field must keep that name and stay public.
        CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$TTAdsReflection.class);
    }

    /**
     * Double-checked locking on the runtime's shared lazy-init lock. The second null check stops
     * two racing threads from each making an array, so every caller gets the same instance.
     */
    public static MideVexProto$TTAdsReflection[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$TTAdsReflection[0];
                }
            }
        }
        return emptyArray;
    }

    /**
     * Runs resetToDefaults so a new message never holds null arrays and its cached size starts out
     * unknown.
     */
    public MideVexProto$TTAdsReflection() {
        resetToDefaults();
    }

    /**
     * Returns this so it can be chained. Calling it on a used message drops all parsed lists and
     * the version, which mergeFrom alone does not do, since it only appends.
     */
    public MideVexProto$TTAdsReflection resetToDefaults() {
        version = 0;
        // Each list is set to the element type's emptyArray() value instead of null. The null
        // checks in the write, size and merge methods still allow null, which callers may assign.
        infos2 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos3 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos4 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos5 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos6 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos7 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos8 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos9 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        infos10 = MideVexProto$TTAdsReflectionInfo.emptyArray();
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // instead of reusing a figure from the old contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending number order: version first, then each list in turn. The output
     * length must equal computeSerializedSize(), because length-prefixed nesting in a parent
     * message uses that figure.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i;
        int i2 = 0;
        codedOutputByteBufferNano.writeInt32(1, this.version);
        // A null or empty array writes nothing for that field, so on the wire it looks the same as
        // an empty list.
        if (!(this.infos2 == null || this.infos2.length <= 0)) {
            for (i = 0; i < this.infos2.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos2[i];
                // Null entries are skipped rather than written. For example, infos2 = [a, null, b]
                // emits two field-2 messages, and parsing them gives an array of length 2, so
                // positions inside a list are not preserved.
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(2, info);
                }
            }
        }
        if (!(this.infos3 == null || this.infos3.length <= 0)) {
            for (i = 0; i < this.infos3.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos3[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(3, info);
                }
            }
        }
        if (!(this.infos4 == null || this.infos4.length <= 0)) {
            for (i = 0; i < this.infos4.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos4[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(4, info);
                }
            }
        }
        if (!(this.infos5 == null || this.infos5.length <= 0)) {
            for (i = 0; i < this.infos5.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos5[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(5, info);
                }
            }
        }
        if (!(this.infos6 == null || this.infos6.length <= 0)) {
            for (i = 0; i < this.infos6.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos6[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(6, info);
                }
            }
        }
        if (!(this.infos7 == null || this.infos7.length <= 0)) {
            for (i = 0; i < this.infos7.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos7[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(7, info);
                }
            }
        }
        if (!(this.infos8 == null || this.infos8.length <= 0)) {
            for (i = 0; i < this.infos8.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos8[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(8, info);
                }
            }
        }
        if (!(this.infos9 == null || this.infos9.length <= 0)) {
            for (i = 0; i < this.infos9.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos9[i];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(9, info);
                }
            }
        }
        // Same per-entry rule as the loops above, written as a while loop with its own counter i2
        // that starts at 0.
        if (this.infos10 != null && this.infos10.length > 0) {
            while (i2 < this.infos10.length) {
                MideVexProto$TTAdsReflectionInfo info = this.infos10[i2];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(10, info);
                }
                i2++;
            }
        }
        // The base class adds its own bytes last. computeSerializedSize adds super's size as well,
        // which keeps the two totals equal.
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Sums the same fields writeTo emits. Each computeMessageSize call covers the tag, the length
     * prefix and the nested message's body, so nested messages are sized recursively.
     */
    @Override
    public int computeSerializedSize() {
        int i;
        int i2 = 0;
        // The version term is always included, matching the unconditional writeInt32 in writeTo.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.version);
        if (!(this.infos2 == null || this.infos2.length <= 0)) {
            for (i = 0; i < this.infos2.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos2[i];
                // The null test here must match writeTo's test. If it counted null entries, the
                // total would exceed the bytes actually written.
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, info);
                }
            }
        }
        if (!(this.infos3 == null || this.infos3.length <= 0)) {
            for (i = 0; i < this.infos3.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos3[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, info);
                }
            }
        }
        if (!(this.infos4 == null || this.infos4.length <= 0)) {
            for (i = 0; i < this.infos4.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos4[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, info);
                }
            }
        }
        if (!(this.infos5 == null || this.infos5.length <= 0)) {
            for (i = 0; i < this.infos5.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos5[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, info);
                }
            }
        }
        if (!(this.infos6 == null || this.infos6.length <= 0)) {
            for (i = 0; i < this.infos6.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos6[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, info);
                }
            }
        }
        if (!(this.infos7 == null || this.infos7.length <= 0)) {
            for (i = 0; i < this.infos7.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos7[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, info);
                }
            }
        }
        if (!(this.infos8 == null || this.infos8.length <= 0)) {
            for (i = 0; i < this.infos8.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos8[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, info);
                }
            }
        }
        if (!(this.infos9 == null || this.infos9.length <= 0)) {
            for (i = 0; i < this.infos9.length; i++) {
                MideVexProto$TTAdsReflectionInfo info = this.infos9[i];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, info);
                }
            }
        }
        // Counts field 10 with the same null rules as writeTo.
        if (this.infos10 != null && this.infos10.length > 0) {
            while (i2 < this.infos10.length) {
                MideVexProto$TTAdsReflectionInfo info = this.infos10[i2];
                if (info != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, info);
                }
                i2++;
            }
        }
        // The caller caches this total. After changing a public field directly, the cache can be
        // stale until the size is recomputed.
        return computeSerializedSize;
    }

    /**
     * Merges rather than replaces: a repeated version tag overwrites the value, while list entries
     * are appended to the existing arrays. Call resetToDefaults first for a clean parse.
     */
    @Override
    public MideVexProto$TTAdsReflection mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag packs the field number with the wire type as (field << 3) | type. So tag 8 is
            // field 1 as a varint, and tag 18 is field 2 as a length-delimited message (2 << 3 |
            // 2).
            int readTag = codedInputByteBufferNano.readTag();
            int arrayLength;
            MideVexProto$TTAdsReflectionInfo[] existing;
            int length;
            switch (readTag) {
                // Tag 0 means the input is used up, which is the normal way out of the loop.
                case 0:
                    return this;
                case 8:
                    // A later tag 8 in the same input overwrites an earlier one, so the last value
                    // read wins.
                    this.version = codedInputByteBufferNano.readInt32();
                    break;
                case 18:
                    // The runtime counts how many tag-18 entries follow in a row, including the
                    // one just read, and then rewinds. The result is the size of the run being
                    // appended.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    existing = this.infos2;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    // The new array is existing length plus run length. For example, 2 existing
                    // entries and a run of 3 give length 5, with indices 0 to 1 copied and 2 to 4
                    // filled below.
                    MideVexProto$TTAdsReflectionInfo[] merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    // Skipped when there is nothing to copy, which covers both a null array and
                    // the empty default.
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    // Fills all slots but the last. In the example, length goes 2, then 3, and
                    // stops at 4, leaving index 4 for the final read below.
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        // Consumes the next tag of this run, which is known to be 18 from the
                        // count, so the next readMessage starts at the message body. The last
                        // entry skips this so the outer loop reads the following tag itself.
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // Always fills the final slot. The run length is at least 1 because the
                    // current tag is counted, so merged always has room here.
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    // Set only once the whole run is parsed. If readMessage throws partway
                    // through, infos2 still holds its previous array.
                    this.infos2 = merged;
                    break;
                case 26:
                    // Same append scheme as field 2 but with tag 26, which is field 3,
                    // length-delimited. Each of tags 34 to 82 below is the next field number up,
                    // shifted by 8.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    existing = this.infos3;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    // Entries from a second, separate run of tag 26 later in the input land after
                    // the first run's entries, because each run appends to the current array.
                    this.infos3 = merged;
                    break;
                case 34:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                    existing = this.infos4;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos4 = merged;
                    break;
                case 42:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                    existing = this.infos5;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos5 = merged;
                    break;
                case 50:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
                    existing = this.infos6;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos6 = merged;
                    break;
                case 58:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                    existing = this.infos7;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos7 = merged;
                    break;
                case 66:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 66);
                    existing = this.infos8;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos8 = merged;
                    break;
                case 74:
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 74);
                    existing = this.infos9;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos9 = merged;
                    break;
                case 82:
                    // Tag 82 is field 10 (10 << 3 | 2), the last field this message knows.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 82);
                    existing = this.infos10;
                    if (existing == null) {
                        length = 0;
                    } else {
                        length = existing.length;
                    }
                    merged = new MideVexProto$TTAdsReflectionInfo[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (length < merged.length - 1) {
                        merged[length] = new MideVexProto$TTAdsReflectionInfo();
                        codedInputByteBufferNano.readMessage(merged[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    merged[length] = new MideVexProto$TTAdsReflectionInfo();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    this.infos10 = merged;
                    break;
                default:
                    // For any other tag, the runtime skips over the field's bytes and returns
                    // true, so unknown fields are dropped and not kept.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    // Reached when the skip returns false, such as on an end-group tag. Parsing
                    // stops and the fields read so far are kept.
                    return this;
            }
        }
    }
}
