/*
 * Nano protobuf message for one page: name, ads type, an override, a minimum wait in milliseconds,
 * and repeated placements. It encodes and decodes like the other messages, except that
 * adsTypeOverride uses -1, not 0, as the default it leaves off the wire. nextLevelPage makes a
 * deep copy by serializing this page and parsing it back, then appends a suffix to the copy's
 * name.
 */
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
 * A named ad page: its ads type (adsTypeOverride replaces it when not negative), the minimum wait before a lower bid may win, and its placements.
 */
public final class MideVexProto$AdsPage extends ParcelableMessageNano {

    public static final Parcelable.Creator<MideVexProto$AdsPage> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$AdsPage.class);

    /**
     * Shared zero-length array used as the default for pages in the configuration message. It is
     * created once under the nano runtime's lock.
     */
    private static volatile MideVexProto$AdsPage[] emptyArray;

    public static MideVexProto$AdsPage[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new MideVexProto$AdsPage[0];
                }
            }
        }
        return emptyArray;
    }

    public String pageName;
    public int adsType;
    public int adsTypeOverride;
    public int minWaitMsec;
    public MideVexProto$AdsPlacement[] placements;

    public MideVexProto$AdsPage() {
        clear();
    }

    public MideVexProto$AdsPage clear() {
        pageName = "";
        adsType = 0;
        // The constructor calls clear, so a field 3 absent from the input leaves the override at
        // -1, meaning no override.
        adsTypeOverride = -1;
        minWaitMsec = 0;
        placements = MideVexProto$AdsPlacement.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!pageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, pageName);
        }
        if (adsType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, adsType);
        }
        // Because -1 is the default, an override of 0 is written to the wire and survives a round
        // trip, while -1 is never written.
        if (adsTypeOverride != -1) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, adsTypeOverride);
        }
        if (minWaitMsec != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, minWaitMsec);
        }
        if (placements != null) {
            for (MideVexProto$AdsPlacement element : placements) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!pageName.equals("")) {
            output.writeString(1, pageName);
        }
        if (adsType != 0) {
            output.writeInt32(2, adsType);
        }
        if (adsTypeOverride != -1) {
            output.writeInt32(3, adsTypeOverride);
        }
        if (minWaitMsec != 0) {
            output.writeInt32(4, minWaitMsec);
        }
        if (placements != null) {
            for (MideVexProto$AdsPlacement element : placements) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$AdsPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag map: 10 is pageName as field 1 length-delimited, 16, 24 and 32 are adsType,
            // adsTypeOverride and minWaitMsec as varints, and 42 is placements.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    pageName = input.readString();
                    break;
                case 16:
                    adsType = input.readInt32();
                    break;
                case 24:
                    adsTypeOverride = input.readInt32();
                    break;
                case 32:
                    minWaitMsec = input.readInt32();
                    break;
                case 42: {
                    // Placements grow by the run of consecutive tags of 42. With 1 existing
                    // placement and a run of 2, the array becomes 3 long and indices 1 and 2 are
                    // read.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = placements == null ? 0 : placements.length;
                    MideVexProto$AdsPlacement[] array = new MideVexProto$AdsPlacement[i + length];
                    if (i != 0) {
                        System.arraycopy(placements, 0, array, 0, i);
                    }
                    // Each entry but the last also reads the following tag, known to be 42; the
                    // last leaves the next tag for the switch.
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$AdsPlacement();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[i] = new MideVexProto$AdsPlacement();
                    input.readMessage(array[i]);
                    placements = array;
                    break;
                }
                default:
                    // An unknown field is skipped, and a false result, as for an end-group tag,
                    // ends the page here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /** A copy of this page that reports under the sub-page name, e.g. "splash.cached". */
    public MideVexProto$AdsPage nextLevelPage(String name) {
        MideVexProto$AdsPage page;
        try {
            // The byte round trip gives new placement objects too, so renaming or editing the copy
            // does not change this page.
            page = MessageNano.mergeFrom(new MideVexProto$AdsPage(), MessageNano.toByteArray(this));
        } catch (InvalidProtocolBufferNanoException e) {
            // The checked parse exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
        // Names nest with each call: "splash" with "cached" gives "splash.cached", and calling
        // again on that copy with "retry" gives "splash.cached.retry".
        page.pageName = pageName + "." + name;
        return page;
    }
}
