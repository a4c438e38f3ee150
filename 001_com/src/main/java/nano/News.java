package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the news list call (/weather/news/get_news_list): the request asks for one page,
 * the answer holds that page's number and its news.
 */
public interface News {

    final class newsObj extends MessageNano {
        public String title = "";
        public String source = "";

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(1, title);
            if (!source.isEmpty()) size += CodedOutputByteBufferNano.computeStringSize(2, source);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.isEmpty()) output.writeString(1, title);
            if (!source.isEmpty()) output.writeString(2, source);
            super.writeTo(output);
        }

        @Override
        public newsObj mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 10) title = input.readString();
                else if (tag == 18) source = input.readString();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class GetNewsListRequest extends MessageNano {
        public int page;

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) output.writeInt32(1, page);
            super.writeTo(output);
        }

        @Override
        public GetNewsListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 8) page = input.readInt32();
                else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    final class GetNewsListResponse extends MessageNano {
        public int page;
        public newsObj[] newsList = new newsObj[0];

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            for (newsObj news : newsList) size += CodedOutputByteBufferNano.computeMessageSize(2, news);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) output.writeInt32(1, page);
            for (newsObj news : newsList) output.writeMessage(2, news);
            super.writeTo(output);
        }

        @Override
        public GetNewsListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 8) page = input.readInt32();
                else if (tag == 18) {
                    newsObj[] grown = java.util.Arrays.copyOf(newsList, newsList.length + 1);
                    grown[newsList.length] = new newsObj();
                    input.readMessage(grown[newsList.length]);
                    newsList = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }
}
