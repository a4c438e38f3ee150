/*
 * Defines a protobuf-nano message with no fields of its own that can also be passed as an Android
 * Parcelable through CREATOR. Its size and its output come only from the base class, so it adds no
 * bytes. Parsing stops at tag 0 (end of input) and skips every other tag it meets.
 */
package policy.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Answer of the report server; it carries nothing the app reads.
 */
public final class Report$AdReportResponse extends ParcelableMessageNano {

    public static final Parcelable.Creator<Report$AdReportResponse> CREATOR = new ParcelableMessageNanoCreator<>(Report$AdReportResponse.class);

    public Report$AdReportResponse() {
        clear();
    }

    public Report$AdReportResponse clear() {
        // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
        // request recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public Report$AdReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // parseUnknownField returns false on an end-group tag, and that ends this
                    // message when it is nested inside a group.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
