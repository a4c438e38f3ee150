package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the weather call (/weather/get_weather): the request carries no field (the server
 * locates the caller), the answer holds the place, the weather now and its life indexes.
 */
public interface Weather {

    final class Location extends MessageNano {
        public String city = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!city.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, city);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!city.isEmpty()) output.writeString(1, city);
            super.writeTo(output);
        }

        @Override
        public Location mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) city = input.readString();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /** The weather now: temperature in degrees Celsius, the condition's code and its text. */
    final class Realtime extends MessageNano {
        public float temperature;
        public String code = "";
        public String text = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (temperature != 0f) size += CodedOutputByteBufferNano.computeFloatSize(1, temperature);
            if (!code.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, code);
            if (!text.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, text);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (temperature != 0f) output.writeFloat(1, temperature);
            if (!code.isEmpty()) output.writeString(2, code);
            if (!text.isEmpty()) output.writeString(3, text);
            super.writeTo(output);
        }

        @Override
        public Realtime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 13) temperature = input.readFloat();
                else if (tag == 18) code = input.readString();
                else if (tag == 26) text = input.readString();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class LifeIndex extends MessageNano {
        public String health = "";
        public String comfort = "";
        public String umbrella = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!health.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, health);
            if (!comfort.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, comfort);
            if (!umbrella.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(3, umbrella);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!health.isEmpty()) output.writeString(1, health);
            if (!comfort.isEmpty()) output.writeString(2, comfort);
            if (!umbrella.isEmpty()) output.writeString(3, umbrella);
            super.writeTo(output);
        }

        @Override
        public LifeIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) health = input.readString();
                else if (tag == 18) comfort = input.readString();
                else if (tag == 26) umbrella = input.readString();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class GetWeatherRequest extends MessageNano {
        @Override
        public GetWeatherRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class GetWeatherResponse extends MessageNano {
        public Location location;
        public Realtime realtime;
        public LifeIndex lifeIndex;

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (location != null) size += CodedOutputByteBufferNano.computeMessageSize(1, location);
            if (realtime != null) size += CodedOutputByteBufferNano.computeMessageSize(2, realtime);
            if (lifeIndex != null) size += CodedOutputByteBufferNano.computeMessageSize(3, lifeIndex);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (location != null) output.writeMessage(1, location);
            if (realtime != null) output.writeMessage(2, realtime);
            if (lifeIndex != null) output.writeMessage(3, lifeIndex);
            super.writeTo(output);
        }

        @Override
        public GetWeatherResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) input.readMessage(location = new Location());
                else if (tag == 18) input.readMessage(realtime = new Realtime());
                else if (tag == 26) input.readMessage(lifeIndex = new LifeIndex());
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
