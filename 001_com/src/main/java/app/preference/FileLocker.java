/*
 * Opens a read-write channel on one file and hands out shared or exclusive whole-file locks as
 * Lock2 objects. Each Lock2 takes its lock in its constructor and frees it through release() or
 * finalize(). Failures in opening, locking or releasing are swallowed, so a Lock2 can end up
 * holding no lock, and callers get no signal of this.
 */
package app.preference;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLocker {
    public File file;
    public RandomAccessFile raf;
    public FileChannel channel;

    public class Lock2 {

        public FileLock lock;

        /**
         * FileChannel.lock blocks the calling thread until the lock is granted. If channel is null
         * or the lock call throws, lock stays null.
         */
        public Lock2(boolean shared) {
            try {
                // covers the whole lockable range of the file
                lock = channel(FileLocker.this).lock(0L, Integer.MAX_VALUE, shared);
            } catch (Throwable ignored) {

            }
        }

        /**
         * If lock is null or already released, the exception is caught, so calling this twice, or
         * again from finalize(), does nothing more.
         */
        public void release() {
            try {
                lock.release();
            } catch (Throwable ignored) {

            }

        }

        @Override
        public void finalize() {
            release();
        }
    }

    /**
     * If the file cannot be opened, raf and channel stay null and every later Lock2 holds no lock.
     */
    public FileLocker(File file) {

        this.file = file;

        try {
            raf = new RandomAccessFile(this.file, "rw");
            channel = raf.getChannel();
        } catch (Throwable ignored) {
        }
    }


    public FileLocker.Lock2 lockExclusive() {
        return new Lock2(false);
    }

    public FileLocker.Lock2 lockShared() {
        return new Lock2(true);
    }

    public static FileChannel channel(FileLocker locker) {
        return locker.channel;
    }

}
