/*
 * Reports free and total storage in bytes for the internal data partition and for external
 * storage, falling back to the data partition whenever external storage is not mounted. It also
 * copies an input stream into a file and deletes single files or whole directory trees. deleteFile
 * and clearDirectory recurse into each other: deleteFile hands directories to clearDirectory,
 * which deletes each child through deleteFile and then removes the emptied directory itself.
 */
package com.torsavio.library.common.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 *
 * 文件存储工具
 */
class FileStorageUtils {


    /**
     * 文件存储工具类，处理文件的一些操作
     */
    companion object FileStorageHelper {


        /**
         * 获取手机内部剩余存储空间
         */
        fun getDataAvailableSpace(): Long {
            // Queries the file system that holds the data directory.
            val stat = StatFs(
                Environment.getDataDirectory()
                    .path
            )
            // 获取可用区块的数量
            val availableBlocks = stat.availableBlocksLong
            // 获取区块的大小
            val blockSize = stat.blockSizeLong
            // Free bytes are block size times available blocks, e.g. 4096-byte blocks with
            // 1,000,000 free give 4,096,000,000; both factors are Long, so the product is computed
            // in Long.
            return blockSize * availableBlocks
        }


        /**
         * 获取SD卡剩余空间
         */
        fun getExternalOrDataAvailableSpace(): Long {
            return if (isExternalStorageMounted()) {
                val stat = StatFs(
                    Environment.getExternalStorageDirectory()
                        .path
                )
                // The Int getters are widened to Long before multiplying, so the product does not
                // wrap at the Int range.
                stat.availableBlocks.toLong() * stat.blockSize
            } else getDataAvailableSpace()
        }


        /**
         * 获取手机内部总空间
         */
        fun getDataTotalSpace(): Long {
            val stat = StatFs(
                Environment.getDataDirectory()
                    .path
            )
            return stat.blockCountLong * stat.blockSizeLong
        }


        /**
         * 获取SD卡总空间
         */
        fun getExternalOrDataTotalSpace(): Long {
            // Any exception while querying external storage falls back to the data partition's
            // total.
            try {
                return if (isExternalStorageMounted()) {
                    val stat = StatFs(
                        Environment.getExternalStorageDirectory()
                            .path
                    )
                    return stat.blockCount.toLong() * stat.blockSize
                } else {
                    return getDataTotalSpace()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return getDataTotalSpace()
            }
        }



        /**
         * 判断SD是否可用
         */
        fun isExternalStorageMounted(): Boolean {
            val state = Environment.getExternalStorageState()
            return (Environment.MEDIA_MOUNTED == state)
        }



        /**
         * 拷贝文件流
         *
         * @param inputStream 需要拷贝的输入流
         * @param destFile 需要拷贝到的文件
         */
        fun copyStreamToFile(inputStream: InputStream, destFile: File): Boolean {
            try {
                // Removes any existing destination before a fresh file is opened for writing.
                if (destFile.exists()) {
                    destFile.delete()
                }

                val out = FileOutputStream(destFile)
                try {
                    val e = ByteArray(4096)

                    var read = inputStream.read(e)
                    // read returns -1 at end of stream; a zero-length read simply loops again.
                    while (read >= 0) {
                        out.write(e, 0, read)
                        read = inputStream.read(e)
                    }
                } finally {
                    // Runs even when copying throws: flushes, asks the file descriptor to sync to
                    // storage while ignoring sync failure, then closes.
                    out.flush()

                    try {
                        out.fd.sync()
                    } catch (ignore: IOException) {
                    }

                    out.close()
                }

                return true
            } catch (ex: IOException) {
                // Any IOException from opening, reading or writing yields false; the input stream
                // is never closed here and remains the caller's to close.
                return false
            }
        }






        /**
         * 删除文件或文件夹
         *
         * @param path 路径
         */
        fun delete(path: String): Boolean {
            val file = File(path)
            // File.delete removes a file or an empty directory and returns false otherwise.
            return file.delete()
        }






        /**
         * 删除文件或文件夹
         *
         * @param file 文件实体
         */
        fun deleteFile(context: Context?, file: File) {
            if (file.isDirectory) {
                clearDirectory(context, file)
            } else {
                if (file.exists()) {
                    file.delete()
                }

                if (file.exists()) {
                    val e = file.getPath()!!
                    if (e.contains("sdcard1") && context != null) {
                        var uriStr = ""
                        if (!TextUtils.isEmpty(uriStr)) {
                            FileDeleteHelper.deleteFromUri(
                                file,
                                Uri.parse(uriStr),
                                context
                            )
                        }
                    }
                }
            }
        }


        /**
         * 清空文件夹
         *
         * @param file 文件夹文件实体
         */
        fun clearDirectory(context: Context?, file: File) {
            // Does nothing when the path is missing or is not a directory.
            if (file.exists() && file.isDirectory) {
                val files = file.listFiles()
                for (toDelete in files) {
                    deleteFile(context, toDelete)
                }

                // The directory is deleted last, after its children, because File.delete fails on
                // a non-empty directory.
                file.delete()
            }
        }



    }


}
