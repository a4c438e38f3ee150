package policy.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * One ad event (1 show, 2 interaction, 3 reward verified) sent to the report server.
 */
public final class Report$AdReportRequest extends ParcelableMessageNano {

    public static final Parcelable.Creator<Report$AdReportRequest> CREATOR = new ParcelableMessageNanoCreator<>(Report$AdReportRequest.class);

    public int eventType;
    public String pageName;
    public String placement;
    public int provider;
    public int ecpm;
    public long timestamp;
    public boolean deviceAdminState;

    public Report$AdReportRequest() {
        clear();
    }

    public Report$AdReportRequest clear() {
        eventType = 0;
        pageName = "";
        placement = "";
        provider = 0;
        ecpm = 0;
        timestamp = 0L;
        deviceAdminState = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (eventType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, eventType);
        }
        if (!pageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, pageName);
        }
        if (!placement.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, placement);
        }
        if (provider != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, provider);
        }
        if (ecpm != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, ecpm);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
        }
        if (deviceAdminState != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, deviceAdminState);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (eventType != 0) {
            output.writeInt32(1, eventType);
        }
        if (!pageName.equals("")) {
            output.writeString(2, pageName);
        }
        if (!placement.equals("")) {
            output.writeString(3, placement);
        }
        if (provider != 0) {
            output.writeInt32(4, provider);
        }
        if (ecpm != 0) {
            output.writeInt32(5, ecpm);
        }
        if (timestamp != 0L) {
            output.writeInt64(6, timestamp);
        }
        if (deviceAdminState != false) {
            output.writeBool(7, deviceAdminState);
        }
        super.writeTo(output);
    }

    @Override
    public Report$AdReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    eventType = input.readInt32();
                    break;
                case 18:
                    pageName = input.readString();
                    break;
                case 26:
                    placement = input.readString();
                    break;
                case 32:
                    provider = input.readInt32();
                    break;
                case 40:
                    ecpm = input.readInt32();
                    break;
                case 48:
                    timestamp = input.readInt64();
                    break;
                case 56:
                    deviceAdminState = input.readBool();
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
