/*
 * Keeps the state of a cleaning screen as LiveData: the category list, total size, selected size
 * and progress messages. getItemList seeds four fixed categories the first time it is called.
 * startScan asks PellaNiaManager to scan; when it finishes, each item is refilled from that type's
 * files and the sums are published. The list must be loaded before the scan ends, or the result is
 * dropped. toggleItem keeps the selected size and the manager's selection in step, and
 * scanWithCallback starts cleaning the selected types.
 */
package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.common.utils.ResultCallback
import com.torsavio.library.function.clean.PellaNiaManager

class CleanViewModel2 : ViewModel() {
    private val itemList: MutableLiveData<List<CleanItemBean>> = MutableLiveData()

    private val totalSize: MutableLiveData<Long> = MutableLiveData()

    private val selectedSize: MutableLiveData<Long> = MutableLiveData()

    private val message: MutableLiveData<String> = MutableLiveData()
    /**
     * Does nothing while the list is null or empty. Returns the item's index, 0 when the list is
     * null, or -1 when the item is not in it.
     */
    fun toggleItem(itemBean: CleanItemBean): Int {
        if (itemList.value != null && itemList.value!!.isNotEmpty()) {
            itemBean.isChecked = !itemBean.isChecked
            //同步选中状态
            PellaNiaManager.getInstance()
                .setSelectedByType(itemBean.type, itemBean.isChecked)
            // Example: selected 500 and unchecking an item with selectedSize 200 posts 300. A null
            // selectedSize posts null.
            val result =
                selectedSize.value?.plus(if (itemBean.isChecked) itemBean.selectedSize else -itemBean.selectedSize)
            selectedSize.postValue(result)
        }

        return itemList.value?.indexOf(itemBean) ?: 0
    }

    /**
     * Loads the default items only on first access, and returns the same LiveData each time.
     */
    fun getItemList(): LiveData<List<CleanItemBean>> {
        if (itemList.value == null) {
            loadDefaultItems()
        }

        return itemList
    }

    fun loadDefaultItems() {
        val list = ArrayList<CleanItemBean>()

        list.add(CleanItemBean(257, "垃圾文件"))
        list.add(CleanItemBean(263, "表情图片缓存"))
        list.add(CleanItemBean(259, "朋友圈缓存"))
        list.add(CleanItemBean(258, "小程序缓存"))

        // Uses setValue, so it must run on the main thread, and the list is readable at once.
        itemList.value = list
    }

    /**
     * Both totalSize and selectedSize get the sum of selectedSize. This is the whole scanned size,
     * because refreshItem sets selectedSize equal to size.
     */
    private fun updateItems(updatedItems: List<CleanItemBean>) {
        //修改列表中的item 并且更新列表信息
        var size = 0L
        updatedItems.forEach {
            size += it.selectedSize
        }

        totalSize.postValue(size)
        itemList.postValue(updatedItems)
        selectedSize.postValue(size)
    }

    fun startScan() {
        PellaNiaManager.getInstance()
            .scanAllWxFiles(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    // If getItemList was never called, this is null and the scan result is not
                    // applied.
                    val weChatItemList = itemList.value
                    if (weChatItemList != null) {
                        for (weChatClearItem in weChatItemList) {
                            refreshItem(weChatClearItem)
                        }

                        //更新列表数据
                        updateItems(weChatItemList)
                    }
                }
            }, object : MessageListener {
                override fun onProgress(progress: Int, totalSize: Long) {
                    // Progress totals are overwritten by updateItems once the scan completes.
                    this@CleanViewModel2.totalSize.postValue(totalSize)
                }

                override fun onMessage(msg: String?) {
                    message.postValue(msg)
                }
            }
            )
    }

    /**
     * Example: files of 100 and 250 bytes give size 350 and state 2, while no files give 0 and
     * state 3. Every item is rechecked whatever its earlier toggle.
     */
    private fun refreshItem(weChatClearItem: CleanItemBean) {
        //按类型汇总扫描到的文件大小并更新该项
        val filesByType = PellaNiaManager.getInstance().getFilesByType(weChatClearItem.type)
        var size = 0L
        if (filesByType.isNotEmpty())
            filesByType.forEach {
                size += it.length
            }

        weChatClearItem.isChecked = true
        weChatClearItem.size = size
        weChatClearItem.selectedSize = size
        weChatClearItem.state = if (size > 0L) 2 else 3
    }

    /**
     * Runs cleanAllSelected. Progress and messages go to the same LiveData as the scan, and
     * completion goes to the caller's callback.
     */
    fun scanWithCallback(callback: ResultCallback<Boolean>) {
        PellaNiaManager.getInstance()
            .cleanAllSelected(object : MessageListener {
                override fun onProgress(progress: Int, totalSize: Long) {
                    this@CleanViewModel2.totalSize.postValue(totalSize)
                }

                override fun onMessage(msg: String?) {
                    message.postValue(msg)
                }
            }, callback)
    }

    fun getSelectedSize(): LiveData<Long> {
        return selectedSize
    }

    fun getMessage(): LiveData<String> {
        return message
    }

    fun getTotalSize(): LiveData<Long> {
        return totalSize
    }

    /**
     * Only records the last clean time. It deletes nothing.
     */
    fun cleanCache() {
        PellaNiaManager.getInstance().saveLastCleanTime()
    }

}
