package anet.channel.bytes;

/**
 * Stand-in for the network SDK's pooled byte buffer (anet.channel.bytes.ByteArray): a buffer and
 * the count of bytes in it; recycle() hands it back to the pool in {@link a}.
 */
public class ByteArray {
    final byte[] buffer;
    int dataLength;

    ByteArray(byte[] buffer) {
        this.buffer = buffer;
    }

    public static ByteArray create(int size) {
        return new ByteArray(new byte[size]);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void recycle() {
        if (buffer.length > 0) {
            a.a_2.a.put(this);
        }
    }
}
