package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the virus check call (/cm/check-virus): the request lists the installed apps, the
 * answer those of them the server knows as harmful.
 */
public interface CheckVirus {

    final class AppInfo extends MessageNano {
        public String packageName = "";
        public String versionName = "";
        public String signature = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!packageName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
            if (!versionName.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
            if (!signature.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, signature);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!packageName.isEmpty()) output.writeString(1, packageName);
            if (!versionName.isEmpty()) output.writeString(2, versionName);
            if (!signature.isEmpty()) output.writeString(3, signature);
            super.writeTo(output);
        }

        @Override
        public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) packageName = input.readString();
                else if (tag == 18) versionName = input.readString();
                else if (tag == 26) signature = input.readString();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /** A list of apps: the request's installed apps, the answer's harmful ones among them. */
    abstract class AppList extends MessageNano {
        public AppInfo[] apps = new AppInfo[0];

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (AppInfo app : apps) size += CodedOutputByteBufferNano.computeMessageSize(1, app);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (AppInfo app : apps) output.writeMessage(1, app);
            super.writeTo(output);
        }

        @Override
        public AppList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) {
                    AppInfo[] grown = java.util.Arrays.copyOf(apps, apps.length + 1);
                    grown[apps.length] = new AppInfo();
                    input.readMessage(grown[apps.length]);
                    apps = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class CheckVirusRequest extends AppList {
    }

    /** The app reads nothing from the answer. */
    final class CheckVirusResponse extends AppList {
    }
}
