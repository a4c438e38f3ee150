/*
 * Defines the protobuf-nano messages for a key-event report: a request carrying an event code,
 * attribution strings, key/value extras and per-placement show counts, plus an empty response.
 * Each request-side message sizes and writes a field only when it differs from its default (0 or
 * empty string), in field-number order, and parses by switching on the wire tag. Repeated entries
 * are nested messages, appended one at a time as they are read. The two private helpers hold the
 * skip-if-null-or-empty rule for strings, which all three request-side messages share.
 */
package policy.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the key-event ("addiction") report.
 */
public final class ReportE {

    /**
     * Returns 0 for a null or empty string, which matches write() skipping it, so the computed
     * size always equals the bytes actually written.
     */
    private static int size(int field, String value) {
        return value == null || value.isEmpty() ? 0 : CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    private static void write(CodedOutputByteBufferNano out, int field, String value) throws IOException {
        if (value != null && !value.isEmpty()) out.writeString(field, value);
    }

    /** A key event with the install's attribution and ad counts. */
    public static final class AddictionReportRequest extends MessageNano {
        public int event;
        public String mediaSource = "";
        public String campaign = "";
        public String channel = "";
        public String adGroup = "";
        public String adSet = "";
        public String adName = "";
        public String keyword = "";
        public ExtraEntry[] extra = new ExtraEntry[0];
        public int extAdShowCnt;
        public int extAdClickCnt;
        public PlacementIdAdShowCntEntry[] placementIdAdShowCnt = new PlacementIdAdShowCntEntry[0];
        public String extraA = "";
        public String extraB = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each size term must pair with a write in writeTo under the same condition; if one is
            // counted and not written, the length prefixes of enclosing messages go wrong.
            if (event != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, event);
            size += size(2, mediaSource) + size(3, campaign) + size(4, channel) + size(5, adGroup)
                    + size(6, adSet) + size(7, adName) + size(8, keyword);
            // Each non-null entry costs its tag, a length varint and its own body; null slots in
            // the array are skipped both here and in writeTo.
            if (extra != null) for (ExtraEntry e : extra) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(9, e);
            if (extAdShowCnt != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, extAdShowCnt);
            if (extAdClickCnt != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, extAdClickCnt);
            if (placementIdAdShowCnt != null) for (PlacementIdAdShowCntEntry e : placementIdAdShowCnt) if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(12, e);
            return size + size(13, extraA) + size(14, extraB);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (event != 0) out.writeInt32(1, event);
            write(out, 2, mediaSource);
            write(out, 3, campaign);
            write(out, 4, channel);
            write(out, 5, adGroup);
            write(out, 6, adSet);
            write(out, 7, adName);
            write(out, 8, keyword);
            if (extra != null) for (ExtraEntry e : extra) if (e != null) out.writeMessage(9, e);
            if (extAdShowCnt != 0) out.writeInt32(10, extAdShowCnt);
            if (extAdClickCnt != 0) out.writeInt32(11, extAdClickCnt);
            if (placementIdAdShowCnt != null) for (PlacementIdAdShowCntEntry e : placementIdAdShowCnt) if (e != null) out.writeMessage(12, e);
            write(out, 13, extraA);
            write(out, 14, extraB);
            super.writeTo(out);
        }

        @Override
        public AddictionReportRequest mergeFrom(CodedInputByteBufferNano in) throws IOException {
            // Each tag is (field number << 3) | wire type. For example, 8 = field 1 as a varint,
            // 18 = field 2 length-delimited, 74 = field 9 length-delimited, and 80 = field 10 as a
            // varint.
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    // A repeated scalar field keeps only the last value read, so merging twice
                    // overwrites event rather than adding to it.
                    case 8: event = in.readInt32(); break;
                    case 18: mediaSource = in.readString(); break;
                    case 26: campaign = in.readString(); break;
                    case 34: channel = in.readString(); break;
                    case 42: adGroup = in.readString(); break;
                    case 50: adSet = in.readString(); break;
                    case 58: adName = in.readString(); break;
                    case 66: keyword = in.readString(); break;
                    case 74: {
                        ExtraEntry e = new ExtraEntry();
                        in.readMessage(e);
                        // Grows the array by one copy per entry, so n entries cost n copies.
                        // Entries already present before mergeFrom are kept, and new ones follow
                        // them.
                        ExtraEntry[] grown = java.util.Arrays.copyOf(extra, extra.length + 1);
                        grown[extra.length] = e;
                        extra = grown;
                        break;
                    }
                    case 80: extAdShowCnt = in.readInt32(); break;
                    case 88: extAdClickCnt = in.readInt32(); break;
                    case 98: {
                        PlacementIdAdShowCntEntry e = new PlacementIdAdShowCntEntry();
                        in.readMessage(e);
                        PlacementIdAdShowCntEntry[] grown = java.util.Arrays.copyOf(placementIdAdShowCnt, placementIdAdShowCnt.length + 1);
                        grown[placementIdAdShowCnt.length] = e;
                        placementIdAdShowCnt = grown;
                        break;
                    }
                    case 106: extraA = in.readString(); break;
                    case 114: extraB = in.readString(); break;
                    default:
                        // An unknown field is skipped rather than rejected. Only an end-group tag
                        // stops parsing early.
                        if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                }
            }
        }

        /**
         * A string-to-string pair stored as repeated field 9 of the request. Key and value are
         * each omitted from the output when empty.
         */
        public static final class ExtraEntry extends MessageNano {
            public String key = "";
            public String value = "";

            @Override
            protected int computeSerializedSize() {
                return super.computeSerializedSize() + size(1, key) + size(2, value);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano out) throws IOException {
                write(out, 1, key);
                write(out, 2, value);
                super.writeTo(out);
            }

            @Override
            public ExtraEntry mergeFrom(CodedInputByteBufferNano in) throws IOException {
                while (true) {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 10: key = in.readString(); break;
                        case 18: value = in.readString(); break;
                        default:
                            if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    }
                }
            }
        }

        /**
         * Pairs a placement key with a show count, stored as repeated field 12. Tag 16 is field 2
         * as a varint, and a count of 0 is not written.
         */
        public static final class PlacementIdAdShowCntEntry extends MessageNano {
            public String key = "";
            public int value;

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize() + size(1, key);
                return value == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(2, value);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano out) throws IOException {
                write(out, 1, key);
                if (value != 0) out.writeInt32(2, value);
                super.writeTo(out);
            }

            @Override
            public PlacementIdAdShowCntEntry mergeFrom(CodedInputByteBufferNano in) throws IOException {
                while (true) {
                    int tag = in.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 10: key = in.readString(); break;
                        case 16: value = in.readInt32(); break;
                        default:
                            if (!WireFormatNano.parseUnknownField(in, tag)) return this;
                    }
                }
            }
        }
    }

    /** The server's answer; a parsed answer means the report arrived. */
    public static final class AddictionReportResponse extends MessageNano {

        @Override
        public AddictionReportResponse mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(in, tag)) return this;
            }
        }
    }
}
