/*
 * Holds one ad provider's settings as a nano protobuf message that can also be passed through an
 * Android Parcel. The scalar fields provider, appId and processes and a repeated list of cache
 * parameters sit beside a one-of group of six provider-specific messages. The group setters null
 * all six before storing a value. computeSerializedSize and writeTo skip default values (zero,
 * empty string, null) using identical checks. mergeFrom reads the fields back by tag, appends to
 * cacheParams and lets the last group member read win, while clear restores the defaults the
 * constructor relies on.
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
 * One ad provider: its code, app id, the processes it runs in ("*" or a comma list of process suffixes), cache lifetimes per ads type and its own settings.
 */
public final class MideVexProto$AdsProviderParams extends ParcelableMessageNano {

    /**
     * Rebuilds instances from a Parcel through the serialized bytes, so parcel contents match
     * writeTo and mergeFrom.
     */
    public static final Parcelable.Creator<MideVexProto$AdsProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$AdsProviderParams.class);

    /**
     * Volatile, so a thread that sees the array as non-null also sees it fully built.
     */
    private static volatile MideVexProto$AdsProviderParams[] emptyArray;

    /**
     * Creates the shared zero-length array once, using double-checked locking on the library lock;
     * every later call returns that same instance.
     */
    public static MideVexProto$AdsProviderParams[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$AdsProviderParams[0];
                }
            }
        }
        return emptyArray;
    }

    /**
     * Written as field 1 only when non-zero, so 0 and a missing field read back the same.
     */
    public int provider;
    /**
     * Like processes, the empty string is the default here and is never written, so "" and absent
     * are indistinguishable after a round trip.
     */
    public String appId;
    public String processes;
    /**
     * Repeated field 4. clear() points it at the shared empty array, and mergeFrom replaces it
     * with a larger copy instead of editing it in place; null entries are skipped when sizing and
     * writing.
     */
    public MideVexProto$AdsCacheParams[] cacheParams;
    /**
     * The six fields from here to klevinParams form one group; their setters and mergeFrom keep at
     * most one of them non-null.
     */
    private MideVexProto$TTProviderParams ttProviderParams;
    private MideVexProto$UMengProviderParams umengParams;
    private MideVexProto$DPProviderParams dpProviderParams;
    private MideVexProto$RTBProviderParams rtbProviderParams;
    private MideVexProto$SigmobProviderParams sigmob;
    private MideVexProto$KlevinProviderParams klevinParams;

    public MideVexProto$AdsProviderParams() {
        clear();
    }

    /**
     * Restores the defaults: zero, empty strings, the shared empty array and null for all six
     * group members. cachedSize -1 forces the next size query to recompute.
     */
    public MideVexProto$AdsProviderParams clear() {
        provider = 0;
        appId = "";
        processes = "";
        cacheParams = MideVexProto$AdsCacheParams.emptyArray();
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        cachedSize = -1;
        return this;
    }

    public MideVexProto$TTProviderParams getTtProviderParams() {
        return ttProviderParams;
    }

    public boolean hasTtProviderParams() {
        return ttProviderParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setTtProviderParams(MideVexProto$TTProviderParams value) {
        // All six are nulled first, this field included, so passing null clears the whole group;
        // the new value is assigned last so the reset cannot undo it.
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        ttProviderParams = value;
        return this;
    }

    public MideVexProto$UMengProviderParams getUmengParams() {
        return umengParams;
    }

    public boolean hasUmengParams() {
        return umengParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setUmengParams(MideVexProto$UMengProviderParams value) {
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        umengParams = value;
        return this;
    }

    public MideVexProto$DPProviderParams getDpProviderParams() {
        return dpProviderParams;
    }

    public boolean hasDpProviderParams() {
        return dpProviderParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setDpProviderParams(MideVexProto$DPProviderParams value) {
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        dpProviderParams = value;
        return this;
    }

    public MideVexProto$RTBProviderParams getRtbProviderParams() {
        return rtbProviderParams;
    }

    public boolean hasRtbProviderParams() {
        return rtbProviderParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setRtbProviderParams(MideVexProto$RTBProviderParams value) {
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        rtbProviderParams = value;
        return this;
    }

    public MideVexProto$SigmobProviderParams getSigmob() {
        return sigmob;
    }

    public boolean hasSigmob() {
        return sigmob != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setSigmob(MideVexProto$SigmobProviderParams value) {
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        // As in the other group setters, the chosen member is stored after the other five have
        // been nulled.
        sigmob = value;
        return this;
    }

    public MideVexProto$KlevinProviderParams getKlevinParams() {
        return klevinParams;
    }

    public boolean hasKlevinParams() {
        return klevinParams != null;
    }

    /** One of a kind: setting it clears the other members of the group. */
    public MideVexProto$AdsProviderParams setKlevinParams(MideVexProto$KlevinProviderParams value) {
        ttProviderParams = null;
        umengParams = null;
        dpProviderParams = null;
        rtbProviderParams = null;
        sigmob = null;
        klevinParams = null;
        klevinParams = value;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo check for check. For example, provider 3 with everything else at default
        // costs 2 bytes: one tag byte (8) and one varint byte for 3.
        int size = super.computeSerializedSize();
        if (provider != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, provider);
        }
        if (!appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, appId);
        }
        if (!processes.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, processes);
        }
        // Guards against the public array being set to null; each non-null element adds its own
        // tag 34, length prefix and body.
        if (cacheParams != null) {
            for (MideVexProto$AdsCacheParams element : cacheParams) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (ttProviderParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, ttProviderParams);
        }
        if (umengParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, umengParams);
        }
        if (dpProviderParams != null) {
            // Fields 24 and 30 are added between 6 and 7, matching writeTo's order; the total
            // would be the same in any order.
            size += CodedOutputByteBufferNano.computeMessageSize(24, dpProviderParams);
        }
        if (rtbProviderParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(30, rtbProviderParams);
        }
        if (sigmob != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, sigmob);
        }
        if (klevinParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, klevinParams);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (provider != 0) {
            output.writeInt32(1, provider);
        }
        if (!appId.equals("")) {
            output.writeString(2, appId);
        }
        if (!processes.equals("")) {
            output.writeString(3, processes);
        }
        if (cacheParams != null) {
            for (MideVexProto$AdsCacheParams element : cacheParams) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (ttProviderParams != null) {
            output.writeMessage(5, ttProviderParams);
        }
        if (umengParams != null) {
            output.writeMessage(6, umengParams);
        }
        // writeTo emits fields 24 and 30 before 7 and 8. mergeFrom dispatches on tags in any
        // order, so this order does not change what is read back.
        if (dpProviderParams != null) {
            output.writeMessage(24, dpProviderParams);
        }
        if (rtbProviderParams != null) {
            output.writeMessage(30, rtbProviderParams);
        }
        if (sigmob != null) {
            output.writeMessage(7, sigmob);
        }
        if (klevinParams != null) {
            output.writeMessage(8, klevinParams);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$AdsProviderParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint). String and message fields use wire
                // type 2: 18 for field 2, 34 for field 4 and 194 for field 24 (24*8+2).
                case 8:
                    provider = input.readInt32();
                    break;
                case 18:
                    appId = input.readString();
                    break;
                case 26:
                    processes = input.readString();
                    break;
                case 34: {
                    // Counts how many tag-34 entries follow in an unbroken run; the library reads
                    // ahead and then rewinds, so the array is sized once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // New entries are appended after any existing ones: merging a run of 3 into an
                    // object that already holds 2 cache params gives an array of 5, with the new
                    // entries at indexes 2 to 4.
                    int i = cacheParams == null ? 0 : cacheParams.length;
                    MideVexProto$AdsCacheParams[] array = new MideVexProto$AdsCacheParams[i + length];
                    if (i != 0) {
                        System.arraycopy(cacheParams, 0, array, 0, i);
                    }
                    // Every element except the last is followed by readTag, which consumes the
                    // next tag 34 in the run. The last element is not, so the outer loop reads
                    // whatever tag follows the run.
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$AdsCacheParams();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[i] = new MideVexProto$AdsCacheParams();
                    input.readMessage(array[i]);
                    cacheParams = array;
                    break;
                }
                // Group members are read into a fresh object and stored through their setter, so a
                // later group tag replaces, not merges, whichever member came before.
                case 42: {
                    MideVexProto$TTProviderParams value = new MideVexProto$TTProviderParams();
                    input.readMessage(value);
                    setTtProviderParams(value);
                    break;
                }
                case 50: {
                    MideVexProto$UMengProviderParams value = new MideVexProto$UMengProviderParams();
                    input.readMessage(value);
                    setUmengParams(value);
                    break;
                }
                case 194: {
                    MideVexProto$DPProviderParams value = new MideVexProto$DPProviderParams();
                    input.readMessage(value);
                    setDpProviderParams(value);
                    break;
                }
                case 242: {
                    MideVexProto$RTBProviderParams value = new MideVexProto$RTBProviderParams();
                    input.readMessage(value);
                    setRtbProviderParams(value);
                    break;
                }
                case 58: {
                    MideVexProto$SigmobProviderParams value = new MideVexProto$SigmobProviderParams();
                    input.readMessage(value);
                    setSigmob(value);
                    break;
                }
                case 66: {
                    MideVexProto$KlevinProviderParams value = new MideVexProto$KlevinProviderParams();
                    input.readMessage(value);
                    setKlevinParams(value);
                    break;
                }
                default:
                    // Unknown tags are skipped and not stored; a false result, which marks an
                    // end-group tag, ends parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
