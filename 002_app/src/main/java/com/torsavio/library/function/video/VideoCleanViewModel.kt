/*
 * Publishes video-clean data for a given type through one LiveData and hands all loading, checking
 * and deleting to the VideoCleanManager singleton. Loading and cleaning run on
 * AppGlobals.dispatcher and then switch to the main thread to set the bean.
 */
package com.torsavio.library.function.video

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.AppGlobals
import videoclean.DeleteSizeListener
import app.video.VideoCleanBean
import app.video.VideoCleanManager
import com.torsavio.library.common.utils.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCleanViewModel : ViewModel() {
    /**
     * Loading and cleaning both write here, so observers see whichever result arrives last.
     */
    private val videoCleanLiveData = MutableLiveData<VideoCleanBean>()

    /**
     * Returned as read-only LiveData, so only this class can set values.
     */
    fun getVideoCleanLiveData(): LiveData<VideoCleanBean> {
        return videoCleanLiveData
    }

    fun isSelected(type: Int): Boolean {

        return VideoCleanManager.instance.hasCleanedBefore(type)
    }

    /**
     * 清理选中视频
     */
    fun cleanSelectedVideo(
        type: Int,
        callback: ResultCallback<Int>,
        deleteSizeListener: DeleteSizeListener?
    ) {
        GlobalScope.launch(AppGlobals.dispatcher) {
            val deleteCount =
                VideoCleanManager.instance.deleteCheckedVideos(type, deleteSizeListener)
            // The bean is fetched after the deletion, so it shows only the videos that remain.
            val cleanBean =
                VideoCleanManager.instance.getCleanBean(type)
            // LiveData and the callback are updated on the main thread
            withContext(Dispatchers.Main) {
                videoCleanLiveData.value = cleanBean
                callback.onResult(deleteCount)
            }
        }
    }

    /**
     * 加载视频信息
     */
    fun startLoadVideoInfo(type: Int) {
        GlobalScope.launch(AppGlobals.dispatcher) {
            Log.d("VideoClean", "start load video files")
            val videoCleanBean =
                VideoCleanManager.instance.getCleanBean(type)
            Log.d("VideoClean", "load video files finish")
            withContext(Dispatchers.Main) {
                videoCleanLiveData.value = videoCleanBean
            }
        }
    }

    /**
     * Only records the last clean time for the type. It deletes no files itself.
     */
    fun deleteVideo(type: Int) {
        VideoCleanManager.instance.saveLastCleanTime(type)
    }

    /**
     * 判断是否选中了视频
     */
    fun isDeletable(type: Int): Boolean {
        return VideoCleanManager.instance.hasCheckedVideos(type)
    }
}
