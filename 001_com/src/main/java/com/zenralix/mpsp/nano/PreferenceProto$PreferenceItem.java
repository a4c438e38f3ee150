/*
 * Holds one stored preference and converts it to and from the protobuf nano wire format. Three
 * plain fields (numbers 1 to 3) sit beside a oneof whose active field number is kept in OooO0oo
 * and whose boxed payload is kept in value. Every setter funnels through set, so the number and
 * the payload always change together. The typed getters, computeSerializedSize and writeTo all
 * cast value according to that number, and mergeFrom rebuilds both through the same setters.
 */
package com.zenralix.mpsp.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One stored preference: key (1), page (2), flag (3) and a value held in a oneof whose case,
 * OooO0oo, is the field number of the value: 11 boolean, 12 int, 13 long, 14 double, 15 string,
 * 16 bytes, 17 float, 31 TimeInterval, 32 StringArray, 33 IntArray, 34 StringMap.
 */
public final class PreferenceProto$PreferenceItem extends MessageNano {
    public String OooO0oO = "";
    public String OooOO0 = "";
    public boolean OooO;
    /**
     * Zero means no value is set; otherwise this is the field number of the oneof member held in
     * value, and changing it without changing value would make the casts in the getters and
     * writers fail.
     */
    public int OooO0oo;
    /**
     * Only set writes this, so whenever OooO0oo is non-zero it holds a non-null object of the type
     * that number names.
     */
    private Object value;

    /**
     * Each getter checks the case before casting, so reading the wrong type gives that type's
     * default instead of a ClassCastException; e.g. after setIntValue(5), getLongValue() returns
     * 0.
     */
    public boolean getBooleanValue() { return OooO0oo == 11 ? (Boolean) value : false; }
    public int getIntValue() { return OooO0oo == 12 ? (Integer) value : 0; }
    public long getLongValue() { return OooO0oo == 13 ? (Long) value : 0L; }
    public double getDoubleValue() { return OooO0oo == 14 ? (Double) value : 0D; }
    public String getStringValue() { return OooO0oo == 15 ? (String) value : ""; }
    public byte[] getBytesValue() { return OooO0oo == 16 ? (byte[]) value : WireFormatNano.EMPTY_BYTES; }
    public float getFloatValue() { return OooO0oo == 17 ? (Float) value : 0F; }
    public PreferenceProto$TimeInterval getTimeInterval() { return OooO0oo == 31 ? (PreferenceProto$TimeInterval) value : null; }
    public PreferenceProto$StringArray getStringArray() { return OooO0oo == 32 ? (PreferenceProto$StringArray) value : null; }
    public PreferenceProto$IntArray getIntArray() { return OooO0oo == 33 ? (PreferenceProto$IntArray) value : null; }
    public PreferenceProto$StringMap getStringMap() { return OooO0oo == 34 ? (PreferenceProto$StringMap) value : null; }

    /** True when the value is a TimeInterval. */
    public boolean hasTimeInterval() { return OooO0oo == 31; }

    /**
     * The primitive setters box their argument, so they can never clear the oneof; only the
     * string, bytes and message setters can, by passing null.
     */
    public PreferenceProto$PreferenceItem setBooleanValue(boolean v) { return set(11, v); }
    public PreferenceProto$PreferenceItem setIntValue(int v) { return set(12, v); }
    public PreferenceProto$PreferenceItem setLongValue(long v) { return set(13, v); }
    public PreferenceProto$PreferenceItem setDoubleValue(double v) { return set(14, v); }
    public PreferenceProto$PreferenceItem setStringValue(String v) { return set(15, v); }
    public PreferenceProto$PreferenceItem setBytesValue(byte[] v) { return set(16, v); }
    public PreferenceProto$PreferenceItem setFloatValue(float v) { return set(17, v); }
    public PreferenceProto$PreferenceItem setTimeInterval(PreferenceProto$TimeInterval v) { return set(31, v); }
    public PreferenceProto$PreferenceItem setStringArray(PreferenceProto$StringArray v) { return set(32, v); }
    public PreferenceProto$PreferenceItem setIntArray(PreferenceProto$IntArray v) { return set(33, v); }
    public PreferenceProto$PreferenceItem setStringMap(PreferenceProto$StringMap v) { return set(34, v); }

    /** A null value clears the oneof. */
    private PreferenceProto$PreferenceItem set(int number, Object v) {
        // Storing 0 with a null value keeps the rule that a non-zero case always has a payload, so
        // later casts and unboxing never meet null.
        OooO0oo = v == null ? 0 : number;
        value = v;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Must count exactly what writeTo emits, under the same conditions, since the library
        // sizes the output buffer from this figure.
        int size = super.computeSerializedSize();
        // Fields 1 and 2 are left out when null or empty, and field 3 when false, so these
        // defaults read back the same as absent.
        if (OooO0oO != null && !OooO0oO.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, OooO0oO);
        if (OooOO0 != null && !OooOO0.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, OooOO0);
        if (OooO) size += CodedOutputByteBufferNano.computeBoolSize(3, true);
        // Unlike fields 1 to 3, the active oneof member is counted even when its value is zero or
        // empty, so an explicitly stored 0 reads back as set rather than absent.
        switch (OooO0oo) {
            case 11: size += CodedOutputByteBufferNano.computeBoolSize(11, (Boolean) value); break;
            case 12: size += CodedOutputByteBufferNano.computeInt32Size(12, (Integer) value); break;
            case 13: size += CodedOutputByteBufferNano.computeInt64Size(13, (Long) value); break;
            case 14: size += CodedOutputByteBufferNano.computeDoubleSize(14, (Double) value); break;
            case 15: size += CodedOutputByteBufferNano.computeStringSize(15, (String) value); break;
            case 16: size += CodedOutputByteBufferNano.computeBytesSize(16, (byte[]) value); break;
            case 17: size += CodedOutputByteBufferNano.computeFloatSize(17, (Float) value); break;
            case 31: case 32: case 33: case 34:
                size += CodedOutputByteBufferNano.computeMessageSize(OooO0oo, (MessageNano) value); break;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (OooO0oO != null && !OooO0oO.isEmpty()) output.writeString(1, OooO0oO);
        if (OooOO0 != null && !OooOO0.isEmpty()) output.writeString(2, OooOO0);
        if (OooO) output.writeBool(3, true);
        switch (OooO0oo) {
            case 11: output.writeBool(11, (Boolean) value); break;
            case 12: output.writeInt32(12, (Integer) value); break;
            case 13: output.writeInt64(13, (Long) value); break;
            case 14: output.writeDouble(14, (Double) value); break;
            case 15: output.writeString(15, (String) value); break;
            case 16: output.writeBytes(16, (byte[]) value); break;
            case 17: output.writeFloat(17, (Float) value); break;
            case 31: case 32: case 33: case 34:
                output.writeMessage(OooO0oo, (MessageNano) value); break;
        }
        super.writeTo(output);
    }

    @Override
    public PreferenceProto$PreferenceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 88
            // is field 11 varint, 113 is field 14 fixed64, 141 is field 17 fixed32 and 250 is
            // field 31 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 10: OooO0oO = input.readString(); break;
                case 18: OooOO0 = input.readString(); break;
                case 24: OooO = input.readBool(); break;
                // Going through set means a later value field in the stream replaces an earlier
                // one and resets the case, so the last one wins.
                case 88: set(11, input.readBool()); break;
                case 96: set(12, input.readInt32()); break;
                case 104: set(13, input.readInt64()); break;
                case 113: set(14, input.readDouble()); break;
                case 122: set(15, input.readString()); break;
                case 130: set(16, input.readBytes()); break;
                case 141: set(17, input.readFloat()); break;
                // Each message member is parsed into a fresh object, so a repeated field 31
                // replaces the earlier interval instead of merging into it.
                case 250: set(31, readMessage(input, new PreferenceProto$TimeInterval())); break;
                case 258: set(32, readMessage(input, new PreferenceProto$StringArray())); break;
                case 266: set(33, readMessage(input, new PreferenceProto$IntArray())); break;
                case 274: set(34, readMessage(input, new PreferenceProto$StringMap())); break;
                default:
                    // Unrecognised fields are skipped; parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /**
     * Fills the given message from a length-delimited record and returns it, so a fresh instance
     * can be parsed and handed to set in one expression.
     */
    private static MessageNano readMessage(CodedInputByteBufferNano input, MessageNano message) throws IOException {
        input.readMessage(message);
        return message;
    }
}
