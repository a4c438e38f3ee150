package anet.channel.bytes;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Stand-in for the network SDK's byte-buffer pool (anet.channel.bytes.a, reached as a.a_2.a):
 * a(size) hands out a recycled buffer of at least that size, or a new one.
 */
public class a {
    private static final int MAX_POOLED = 32;
    private final ArrayDeque<ByteArray> pool = new ArrayDeque<>();

    public synchronized ByteArray a(int size) {
        Iterator<ByteArray> it = pool.iterator();
        while (it.hasNext()) {
            ByteArray array = it.next();
            if (array.buffer.length >= size) {
                it.remove();
                array.dataLength = 0;
                return array;
            }
        }
        return ByteArray.create(size);
    }

    synchronized void put(ByteArray array) {
        if (pool.size() < MAX_POOLED && !pool.contains(array)) {
            pool.add(array);
        }
    }

    public static class a_2 {
        public static final a a = new a();
    }
}
