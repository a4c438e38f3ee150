/*
 * Deletes a cache file along with related files in the same directory, choosing which related
 * names to build from an integer type code. For codes 259 and 260 the directory prefix comes from
 * removing the file's name from its absolute path, and a base name comes from stripping known
 * prefixes and suffixes. Every call ends by deleting the given file, and any exception is
 * swallowed.
 */
package app.listeners

import android.content.Context
import com.torsavio.library.common.utils.FileUtils
import java.io.File

object CacheFileRenamer {

    /**
     * Codes 259, 260 and 261 add sibling deletions, and any other code deletes only the given
     * file. Context is only passed on to FileUtils.deleteFile.
     */
    fun renameCacheFile(context: Context?, file: File, type: Int) {
        val originName = file.name;
        // If one deletion throws, the later ones are skipped, including deleting the file itself.
        try {
            when (type) {
                259 -> {
                    //格式化获取到文件名 去掉 snsb_、snsu_、snst_ 前缀
                    var sourceName = originName.replace("snsb_".toRegex(), "")
                    sourceName = sourceName.replace("snsu_".toRegex(), "")
                    sourceName = sourceName.replace("snst_".toRegex(), "")

                    //同目录下 snsb_ 前缀的同名文件
                    FileUtils.deleteFile(
                        context,
                        File(
                            file.absolutePath.replace(
                                file.name.toRegex(),
                                ""
                            ) + "snsb_" + sourceName
                        )
                    )

                    //同目录下 snsu_ 前缀的同名文件
                    FileUtils.deleteFile(
                        context,
                        File(
                            file.absolutePath.replace(
                                file.name.toRegex(),
                                ""
                            ) + "snsu_" + sourceName
                        )
                    )

                    //同目录下 snst_ 前缀的同名文件
                    FileUtils.deleteFile(
                        context,
                        File(
                            file.absolutePath.replace(
                                file.name.toRegex(),
                                ""
                            ) + "snst_" + sourceName
                        )
                    )
                }

                260 -> {
                    //格式化获取到文件名 去掉 th_ 前缀和 .jpg、.png 后缀
                    var sourceName = originName.replace("th_".toRegex(), "")
                    sourceName = sourceName.replace(".jpg".toRegex(), "")
                    sourceName = sourceName.replace(".png".toRegex(), "")

                    //去掉 hd 后缀
                    if (sourceName.endsWith("hd")) {
                        sourceName = sourceName.substring(0, sourceName.length - 2)
                    }

                    //th_本体
                    FileUtils.deleteFile(
                        context,
                        File(file.absolutePath.replace(file.name.toRegex(), "") + "th_" + sourceName)
                    )

                    //th_hd
                    FileUtils.deleteFile(
                        context,
                        File(file.absolutePath.replace(file.name.toRegex(), "") + "th_" + sourceName + "hd")
                    )

                    // With base "abc", this block and the next two delete "abc.jpg", "abc.png" and
                    // the extensionless "abc". The two earlier calls deleted "th_abc" and
                    // "th_abchd".
                    FileUtils.deleteFile(
                        context,
                        File(file.absolutePath.replace(file.name.toRegex(), "") + sourceName + ".jpg")
                    )
                    FileUtils.deleteFile(
                        context,
                        File(file.absolutePath.replace(file.name.toRegex(), "") + sourceName + ".png")
                    )
                    FileUtils.deleteFile(
                        context,
                        File(file.absolutePath.replace(file.name.toRegex(), "") + sourceName)
                    )
                }

                261 -> {
                    //去掉扩展名后 处理同名的 .jpg 文件
                    if (originName.contains(".")) {
                        // Only the last extension is cut, so "a.b.mp4" leads to deleting "a.b.jpg"
                        // in the parent directory. A name without a dot deletes nothing extra
                        // here.
                        val lastIndexOf = originName.lastIndexOf(".")
                        val sourceName = originName.substring(0, lastIndexOf)
                        FileUtils.deleteFile(
                            context,
                            File(file.absoluteFile.parentFile, "$sourceName.jpg")
                        )
                    }
                }
            }

            // Runs for every type code, after the sibling deletions.
            FileUtils.deleteFile(context, file)
        } catch (e: Exception) {
            //出错时忽略
        }
    }
}
