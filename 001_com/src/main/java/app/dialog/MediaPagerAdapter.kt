/*
 * Shows a list of FileModel entries as ViewPager pages, one data-bound preview layout per page.
 * setItems replaces the list and asks the pager to rebuild. Because getItemPosition returns
 * POSITION_NONE, every live page is destroyed and built again. instantiateItem shows a full
 * preview for the video, audio and image mediaType keys and an info card with icon, name, size,
 * path and date for anything else. In preview mode the play button opens the file in an external
 * app through a FileProvider URI.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.core.AppConfig
import app.databinding.FilePreviewBinding
import app.misc.FileModel
import com.tornenex.server.ctsbrush.R
import com.bumptech.glide.Glide
import com.torsavio.library.common.utils.Toaster
import com.simplemobiletools.commons.extensions.formatSize
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class MediaPagerAdapter(
    private val mediaType: String?,
) : PagerAdapter() {

    val items = ArrayList<FileModel>()
    /**
     * Bindings keyed by page position; an entry is added in instantiateItem and removed in
     * destroyItem for the same position.
     */
    private val previewCache = SparseArray<FilePreviewBinding>()


    val model: ArrayList<FileModel>
        get() = items

    fun getItem(position: Int): FileModel = items[position]


    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the binding's root view, so the page key and its view are the same
     * object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of keeping
     * pages whose position looks unchanged.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun setItems(media: List<FileModel>) {
        items.clear()
        items.addAll(media)
        notifyDataSetChanged()
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        previewCache.remove(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // On a cache miss the layout is inflated with attachToParent true, so the new root is
        // already added to container when it is returned.
        val holder = previewCache[position] ?: DataBindingUtil.inflate<FilePreviewBinding>(
            LayoutInflater.from(context),
            R.layout.panshi_qx_item_fm_file_preview,
            container,
            true
        ).also { binding ->
            previewCache.put(position, binding)
        }

        val media = items[position]

        // 关键2：播放/暂停图标逻辑
        if (mediaType == "media_type_video" || mediaType == "media_type_audio" || mediaType == "media_type_image") {
            holder.layoutFileInfo.visibility = View.GONE
            holder.imgPlay.visibility = View.VISIBLE
            holder.imgPreview.visibility = View.VISIBLE
            // Glide loads the file path straight into the preview image, for audio files as well.
            Glide
                .with(context)
                .load(media.fileItem.path)
                .into(holder.imgPreview) // 直接加载原图 + 预览
            // 视频和音频都显示播放/暂停图标
            if (mediaType == "media_type_video") {
                holder.imgPlay.visibility = View.VISIBLE
            } else if (mediaType == "media_type_image") {
                // Audio keeps the play button made visible above; only images hide it.
                holder.imgPlay.visibility = View.GONE
            }
            holder.imgPlay.setOnClickListener(View.OnClickListener {
                if (mediaType == "media_type_video") {
                    openVideo(context, media.fileItem.path)
                } else if (mediaType == "media_type_audio") {
                    openAudio(context, media.fileItem.path)
                }
            })
        } else {
            // 关键3：默认隐藏播放/暂停图标
            holder.layoutFileInfo.visibility = View.VISIBLE
            holder.imgPlay.visibility = View.GONE
            holder.imgPreview.visibility = View.GONE

            // Types 1 and 2 are loaded as thumbnails, the others get an icon
            if (media.fileItem.type == 2 || media.fileItem.type == 1) {
                Glide
                    .with(context)
                    .load(media.fileItem.path)
                    .into(holder.imgIcon)
            } else if (media.fileItem.type == 8) {
                holder.imgIcon.setImageResource(R.drawable.panshi_ic_clean_music)
            } else if (media.fileItem.type == 16) {
                holder.imgIcon.setImageResource(R.drawable.panshi_ic_clean_document)
            } else {
                holder.imgIcon.setImageResource(R.drawable.panshi_ic_clean_document)
            }
            holder.tvTitle.text = media.fileItem.name
            holder.tvSize.text = media.fileItem.size.formatSize()
            holder.tvPath.text = "路径:" + media.fileItem.path
            // A zero or negative timestamp is read from disk and stored back on the model, so
            // later binds skip the lookup; File.lastModified returns 0 when the file is absent.
            if (media.fileItem.modified <= 0L) {
                try {
                    media.fileItem.modified = File(media.fileItem.path).lastModified()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            // Uses the long Chinese date style; a timestamp that is still 0 shows the epoch date.
            holder.tvDateModified.text = ("上次修改时间: " + DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA)
                .format(Date(media.fileItem.modified)))
        }

        return holder.root
    }
    private fun openVideo(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val filePath = File(path)
        // The authority is packageName plus ".file.provider" and must match the FileProvider the
        // app declares; the grant flags let the receiving viewer read and write the content URI.
        val uri =
            FileProvider.getUriForFile(context, AppConfig.packageName + ".file.provider", filePath)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(uri, "video/*")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openAudio(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val file = File(path)
        // A path that is not a regular file, whether missing or a directory, shows a toast and
        // returns before any URI is built.
        if (!file.isFile()) {
            Toaster.show(context, "文件路径错误")
            return
        }
        if (!file.exists()) {
            Toaster.show(context, "文件不存在或者已被删除")
            return
        }
        val uri =
            FileProvider.getUriForFile(context, AppConfig.packageName + ".file.provider", file)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(uri, "audio/*")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
