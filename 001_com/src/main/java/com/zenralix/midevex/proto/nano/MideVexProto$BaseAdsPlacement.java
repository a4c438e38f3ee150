/*
 * Describes one ad placement with twelve fields, including a repeated string list, and converts it
 * to and from protobuf wire format. Most fields default to 0, empty string or false and are
 * omitted at that default, but providerOverride defaults to -1, so -1 is the omitted value and 0
 * is written. computeSerializedSize and writeTo test identical conditions in the same field order,
 * and mergeFrom appends to placementIds while overwriting every scalar it reads.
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
 * Provider and placement id of a waterfall entry, with its ecpm, priority level, load timeout (ms), load chance (percent, 0 = one of the provider's entries at random) and provider override (negative = none).
 */
public final class MideVexProto$BaseAdsPlacement extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$BaseAdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$BaseAdsPlacement.class);

    public int provider;
    public String placementId;
    public int ecpm;
    public int priority;
    public int timeout;
    public int chance;
    public int providerOverride;
    public String[] placementIds;
    public int bidFloor;
    public int maximumAge;
    public String vendorPlacementId;
    public boolean bidding;

    public MideVexProto$BaseAdsPlacement() {
        clear();
    }

    public MideVexProto$BaseAdsPlacement clear() {
        provider = 0;
        placementId = "";
        ecpm = 0;
        priority = 0;
        timeout = 0;
        chance = 0;
        // Default is -1 rather than 0; the size and write methods test against -1, so keep all
        // three in agreement if this default changes.
        providerOverride = -1;
        // Shared empty array from the library; placementIds stays non-null after clear, and the
        // loops over it simply do nothing.
        placementIds = WireFormatNano.EMPTY_STRING_ARRAY;
        bidFloor = 0;
        maximumAge = 0;
        vendorPlacementId = "";
        bidding = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (provider != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, provider);
        }
        // placementId and vendorPlacementId must be non-null when sizing or writing, since equals
        // is called on them; clear sets both to the empty string.
        if (!placementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, placementId);
        }
        if (ecpm != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, ecpm);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
        }
        if (timeout != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, timeout);
        }
        if (chance != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, chance);
        }
        // Example: providerOverride 0 costs 2 bytes (tag 56 plus value 0), while a negative value
        // other than -1 costs 11, since negative int32 values are sign-extended to a ten-byte
        // varint.
        if (providerOverride != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, providerOverride);
        }
        if (placementIds != null) {
            // Each non-null string becomes its own field-8 entry; null entries are skipped in both
            // passes, so they vanish after a round trip.
            for (String element : placementIds) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, element);
                }
            }
        }
        if (bidFloor != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, bidFloor);
        }
        if (maximumAge != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, maximumAge);
        }
        if (!vendorPlacementId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, vendorPlacementId);
        }
        if (bidding) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, bidding);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (provider != 0) {
            output.writeInt32(1, provider);
        }
        if (!placementId.equals("")) {
            output.writeString(2, placementId);
        }
        if (ecpm != 0) {
            output.writeInt32(3, ecpm);
        }
        if (priority != 0) {
            output.writeInt32(4, priority);
        }
        if (timeout != 0) {
            output.writeInt32(5, timeout);
        }
        if (chance != 0) {
            output.writeInt32(6, chance);
        }
        if (providerOverride != -1) {
            output.writeInt32(7, providerOverride);
        }
        if (placementIds != null) {
            for (String element : placementIds) {
                if (element != null) {
                    output.writeString(8, element);
                }
            }
        }
        if (bidFloor != 0) {
            output.writeInt32(9, bidFloor);
        }
        if (maximumAge != 0) {
            output.writeInt32(10, maximumAge);
        }
        if (!vendorPlacementId.equals("")) {
            output.writeString(11, vendorPlacementId);
        }
        if (bidding) {
            output.writeBool(12, bidding);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$BaseAdsPlacement mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    provider = input.readInt32();
                    break;
                case 18:
                    placementId = input.readString();
                    break;
                case 24:
                    ecpm = input.readInt32();
                    break;
                case 32:
                    priority = input.readInt32();
                    break;
                case 40:
                    timeout = input.readInt32();
                    break;
                case 48:
                    chance = input.readInt32();
                    break;
                case 56:
                    providerOverride = input.readInt32();
                    break;
                case 66: {
                    // Counts the run of consecutive field-8 entries starting at this one and
                    // rewinds, so the array is allocated once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    // Strings already held are kept in front: with 1 existing id and a run of 2,
                    // the new array has 3 slots and reads fill slots 1 and 2.
                    int i = placementIds == null ? 0 : placementIds.length;
                    String[] array = new String[i + length];
                    if (i != 0) {
                        System.arraycopy(placementIds, 0, array, 0, i);
                    }
                    // The tag before each following entry is read and dropped because the count
                    // showed it is 66; the tag after the last entry is left for the outer loop.
                    for (; i < array.length - 1; i++) {
                        array[i] = input.readString();
                        input.readTag();
                    }
                    array[i] = input.readString();
                    placementIds = array;
                    break;
                }
                // Tags 72, 80 and 96 are fields 9, 10 and 12 as varints; 90 is field 11, a
                // length-delimited string.
                case 72:
                    bidFloor = input.readInt32();
                    break;
                case 80:
                    maximumAge = input.readInt32();
                    break;
                case 90:
                    vendorPlacementId = input.readString();
                    break;
                case 96:
                    bidding = input.readBool();
                    break;
                // Skipped fields are not kept, so they are lost if this message is written back
                // out.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
