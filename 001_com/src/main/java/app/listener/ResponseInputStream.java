/*
 * Turns ByteArray chunks delivered by a producer thread into a blocking byte stream served over
 * Binder. addChunk appends chunks under the lock and signals a waiting reader; readBytes, readByte
 * and skip walk the list using chunkIndex and chunkOffset, recycling each chunk once it is fully
 * consumed. The shared EOF object, appended by markEndOfStream, makes reads return -1. A reader
 * that waits longer than timeout milliseconds for a chunk, or is interrupted, closes the stream,
 * which recycles remaining chunks and makes later reads and available throw.
 */
package app.listener;

import app.config.RequestInfo;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ByteArray -> InputStream
 */
public class ResponseInputStream extends anetwork.channel.aidl.ParcelableInputStream.Stub {

    // end of stream
    public static final ByteArray EOF = ByteArray.create(0);

    /**
     * Checked without the lock at the start of reads; compareAndSet in close makes the cleanup run
     * once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    // byte array chunks
    public LinkedList<ByteArray> chunks = new LinkedList<>();
    // current chunk index
    public int chunkIndex;
    // current chunk offset
    public int chunkOffset;

    /**
     * Reported by length; set only through configure and zeroed by close.
     */
    public int totalLength;

    /**
     * Milliseconds a reader waits for a new chunk; configure replaces this default.
     */
    public int timeout = 10000;
    public String desc = "";

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition dataAvailable = lock.newCondition();

    /**
     * @param config
     * @param contentLength total stream length
     */
    public void configure(RequestInfo config, int contentLength) {
        this.totalLength = contentLength;
        this.desc = config.desc;
        this.timeout = config.timeout;
    }

    /**
     * Replace the consumed current chunk with EOF and recycle it.
     */
    public final void releaseCurrentChunk() {
        lock.lock();
        try {
            // The slot keeps a placeholder instead of being removed so indexes of later chunks
            // stay valid; chunkIndex moves past it right after, so it is never read as end of
            // stream.
            ByteArray oldBuff = chunks.set(this.chunkIndex, EOF);
            oldBuff.recycle();
        } finally {
            lock.unlock();
        }

    }

    @Override
    public int readBytes(byte[] b, int off, int len) throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len + off > b.length) {
            throw new ArrayIndexOutOfBoundsException();
        }

        int end = len + off;
        int writeIndex = off;
        lock.lock();
        try {
            // Worked example: chunks of 4 and 6 bytes, off 0, len 8. The first pass copies 4,
            // recycles chunk 0 and moves to chunk 1; the second finds 6 available for 4 desired,
            // copies 4 and leaves chunkOffset at 4. The call returns 8.
            while (writeIndex < end) {
                // wait for the next chunk
                if (this.chunkIndex == this.chunks.size()) {
                    // Waits only when every added chunk is consumed; the signal in addChunk wakes
                    // it.
                    if (!dataAvailable.await(this.timeout, TimeUnit.MILLISECONDS)) {  //timeout wait, disconnect.
                        this.close();
                        throw new RuntimeException("await timeout.");
                    }
                }
                ByteArray buff = chunks.get(this.chunkIndex);
                // Identity comparison against the shared marker; reaching it ends the read with
                // whatever was copied so far.
                if (buff == EOF) {
                    //stream end
                    break;
                }
                int available = buff.getDataLength() - this.chunkOffset;
                int desired = end - writeIndex;

                if (available < desired) {
                    System.arraycopy(buff.getBuffer(), this.chunkOffset, b, writeIndex, available);
                    writeIndex += available;
                    releaseCurrentChunk();
                    this.chunkIndex++;
                    this.chunkOffset = 0;
                } else {
                    System.arraycopy(buff.getBuffer(), this.chunkOffset, b, writeIndex, desired);
                    this.chunkOffset += desired;
                    writeIndex += desired;
                    break;
                }
            }
        } catch (InterruptedException e) {
            this.close();
            throw new RuntimeException("await interrupt");
        } finally {
            lock.unlock();
        }

        int n = writeIndex - off;
        // Zero bytes copied is reported as -1, including a call with len 0.
        return n > 0 ? n : -1;
    }

    /**
     * add current received byte array to list
     *
     * @param byteArray
     */
    public void addChunk(ByteArray byteArray) {

        lock.lock();
        try {
            // After close the list is null, so late chunks are dropped here.
            if (closed.get()) {
                return;
            }
            chunks.add(byteArray);
            dataAvailable.signal();
        } finally {
            lock.unlock();
        }

    }

    @Override
    public int available() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        lock.lock();
        try {
            if (this.chunkIndex == this.chunks.size()) {
                // no unread chunk yet
                return 0;
            }
            int available = 0;
            // Sums data lengths from the current chunk on, then subtracts what was already read of
            // it; for example remaining chunks of 4 and 6 bytes with chunkOffset 1 give 9.
            ListIterator<ByteArray> it = this.chunks.listIterator(this.chunkIndex);
            while (it.hasNext()) {
                ByteArray byteArray = it.next();
                available += byteArray.getDataLength();
            }
            return available - this.chunkOffset;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void close() throws RemoteException {

        if (closed.compareAndSet(false, true)) {
            lock.lock();
            try {
                for (ByteArray array : chunks) {
                    // The shared EOF marker is skipped so it is never recycled.
                    if (array != EOF) {
                        array.recycle();
                    }
                }
                this.chunks.clear();
                this.chunks = null;
                this.chunkIndex = -1;
                this.chunkOffset = -1;
                this.totalLength = 0;
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public int readByte() throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        lock.lock();
        try {
            for (; ; ) {
                if (this.chunkIndex == this.chunks.size()) {
                    if (!dataAvailable.await(this.timeout, TimeUnit.MILLISECONDS)) {  //timeout wait, disconnect.
                        this.close();
                        throw new RuntimeException("await timeout.");
                    }
                }
                ByteArray buff = chunks.get(this.chunkIndex);
                if (buff == EOF) {
                    return -1;
                }
                if (this.chunkOffset < buff.getDataLength()) {
                    // Masking yields 0 to 255, keeping -1 free to mean end of stream.
                    return buff.getBuffer()[this.chunkOffset++] & 0xFF;
                }
                // Current chunk exhausted: recycle it and retry at the start of the next one.
                releaseCurrentChunk();
                ++this.chunkIndex;
                this.chunkOffset = 0;

            }
        } catch (InterruptedException e) {
            this.close();
            throw new RuntimeException("await interrupt");
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long skip(int n) throws RemoteException {
        int actuallySkipped = 0;
        lock.lock();
        try {
            // Never waits: stops at the last received chunk or at EOF and returns how many bytes
            // it passed, which may be fewer than n; an n of 0 or less returns 0.
            for (; actuallySkipped < n; ) {
                if (this.chunkIndex == this.chunks.size()) {
                    break;
                }
                ByteArray buff = this.chunks.get(this.chunkIndex);
                if (buff == EOF) {
                    break;
                }
                int available = buff.getDataLength() - this.chunkOffset;
                int desired = n - actuallySkipped;
                if (available < desired) {
                    actuallySkipped += available;
                    this.releaseCurrentChunk();
                    ++this.chunkIndex;
                    this.chunkOffset = 0;
                } else {
                    this.chunkOffset += desired;
                    actuallySkipped = n;
                    break;
                }
            }
            return actuallySkipped;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int length() throws RemoteException {
        return this.totalLength;
    }

    public void markEndOfStream() {
        // EOF goes through addChunk, so it also wakes a waiting reader and is ignored after close.
        addChunk(EOF);
    }

    @Override
    public int read(byte[] b) throws RemoteException {
        return this.readBytes(b, 0, b.length);
    }
}
