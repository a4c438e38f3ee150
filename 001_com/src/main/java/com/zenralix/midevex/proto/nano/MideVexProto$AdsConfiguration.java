/*
 * Nano protobuf message for the full ads policy: format, a 64-bit version, package name, repeated
 * provider params and pages, and two flags. parseFrom decodes bytes into a fresh instance.
 * mergeFrom appends repeated entries to any already present, so merging into a filled message
 * concatenates providers and pages rather than replacing them. Serialization writes fields in
 * order 1 to 7, leaves out defaults, and skips null array elements.
 */
package com.zenralix.midevex.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The whole ads policy: its version (policy group in the upper 32 bits), the providers to start and the pages with their waterfalls.
 */
public final class MideVexProto$AdsConfiguration extends ParcelableMessageNano {

    /**
     * Lets the message be passed in a Parcel or Bundle through the nano Parcelable helper.
     */
    public static final Parcelable.Creator<MideVexProto$AdsConfiguration> CREATOR = new ParcelableMessageNanoCreator<>(MideVexProto$AdsConfiguration.class);

    public int format;
    public long version;
    public String packageName;
    public MideVexProto$AdsProviderParams[] providers;
    public MideVexProto$AdsPage[] pages;
    public boolean debug;
    public boolean strictVerify;

    public MideVexProto$AdsConfiguration() {
        clear();
    }

    public MideVexProto$AdsConfiguration clear() {
        format = 0;
        version = 0L;
        // Defaults are empty strings and arrays rather than null. So computeSerializedSize and
        // writeTo can call packageName.equals safely, but a packageName set to null later would
        // throw there.
        packageName = "";
        providers = MideVexProto$AdsProviderParams.emptyArray();
        pages = MideVexProto$AdsPage.emptyArray();
        debug = false;
        strictVerify = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (format != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, format);
        }
        // Version is field 2 as an int64, so the full 64 bits, including the upper policy-group
        // half, are kept on the wire.
        if (version != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, version);
        }
        if (!packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, packageName);
        }
        // A null array writes nothing, and a null slot inside it is skipped, so a decoded copy can
        // have fewer entries than the array had.
        if (providers != null) {
            for (MideVexProto$AdsProviderParams element : providers) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (pages != null) {
            for (MideVexProto$AdsPage element : pages) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        // The flags are written only when true, so false and missing decode the same way.
        if (debug != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, debug);
        }
        if (strictVerify != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, strictVerify);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (format != 0) {
            output.writeInt32(1, format);
        }
        if (version != 0L) {
            output.writeInt64(2, version);
        }
        if (!packageName.equals("")) {
            output.writeString(3, packageName);
        }
        if (providers != null) {
            for (MideVexProto$AdsProviderParams element : providers) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (pages != null) {
            for (MideVexProto$AdsPage element : pages) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (debug != false) {
            output.writeBool(6, debug);
        }
        if (strictVerify != false) {
            output.writeBool(7, strictVerify);
        }
        super.writeTo(output);
    }

    @Override
    public MideVexProto$AdsConfiguration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag map: 8 format and 16 version as varints, 26 packageName as field 3
            // length-delimited, 34 providers, 42 pages, then 48 debug and 56 strictVerify as
            // varint bools.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    format = input.readInt32();
                    break;
                case 16:
                    version = input.readInt64();
                    break;
                case 26:
                    packageName = input.readString();
                    break;
                case 34: {
                    // getRepeatedFieldArrayLength counts how many tags of 34 follow in a row
                    // without consuming them, and the array grows by that count. For example, 2
                    // existing providers plus a run of 3 gives an array of 5, filled at indices 2
                    // to 4.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = providers == null ? 0 : providers.length;
                    MideVexProto$AdsProviderParams[] array = new MideVexProto$AdsProviderParams[i + length];
                    if (i != 0) {
                        System.arraycopy(providers, 0, array, 0, i);
                    }
                    // Each entry except the last reads its message and then the next tag, which is
                    // known to be another 34. The last entry is read after the loop, so the tag
                    // following the run is left for the main switch.
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$AdsProviderParams();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[i] = new MideVexProto$AdsProviderParams();
                    input.readMessage(array[i]);
                    providers = array;
                    break;
                }
                case 42: {
                    // Pages grow by the same counted-run pattern, keeping any pages already
                    // present in front.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = pages == null ? 0 : pages.length;
                    MideVexProto$AdsPage[] array = new MideVexProto$AdsPage[i + length];
                    if (i != 0) {
                        System.arraycopy(pages, 0, array, 0, i);
                    }
                    for (; i < array.length - 1; i++) {
                        array[i] = new MideVexProto$AdsPage();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    array[i] = new MideVexProto$AdsPage();
                    input.readMessage(array[i]);
                    pages = array;
                    break;
                }
                case 48:
                    debug = input.readBool();
                    break;
                case 56:
                    strictVerify = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException, while an empty array gives a
     * configuration with every field at its default.
     */
    public static MideVexProto$AdsConfiguration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MideVexProto$AdsConfiguration(), data);
    }
}
