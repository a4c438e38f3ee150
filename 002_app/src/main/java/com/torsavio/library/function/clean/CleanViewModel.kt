package com.torsavio.library.function.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core2.AppGlobals
import com.torsavio.library.function.clean.garbage.GarbageCleanListener
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import com.torsavio.library.function.clean.garbage.GarbageGroup
import com.torsavio.library.function.clean.garbage.GarbageInfoLevelOne
import com.torsavio.library.function.clean.garbage.GarbageItem
import com.torsavio.library.function.clean.garbage.GarbageScanner
import com.torsavio.library.common.utils.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The garbage screens' state: scan, results grouped by type with their selection, and the clean
 * of the selected items.
 */
class CleanViewModel : ViewModel() {

    private val manager get() = GarbageCleanManager.getInstance()

    private val scanResult = MutableLiveData<List<List<GarbageItem>>>()
    private val garbageGroups = MutableLiveData<List<GarbageGroup>>()
    private val scannedSize = MutableLiveData<Long>()
    private val scanMessage = MutableLiveData<String>()
    private val garbageSize = MutableLiveData<Long>()
    private val selectedSize = MutableLiveData<Long>()
    private val installedApkList = MutableLiveData<List<GarbageItem>>()
    private val cleanProgress = MutableLiveData<Long>()
    private val cleanFinished = MutableLiveData<Boolean>()

    fun getScanResult(): LiveData<List<List<GarbageItem>>> = scanResult
    fun getGroupItems(): LiveData<List<List<GarbageItem>>> = scanResult
    fun getGarbageGroups(): LiveData<List<GarbageGroup>> = garbageGroups
    fun getGroups(): LiveData<List<GarbageGroup>> = garbageGroups
    fun getScannedSize(): LiveData<Long> = scannedSize
    fun getScanMessage(): LiveData<String> = scanMessage
    fun getGarbageSize(): LiveData<Long> = garbageSize
    fun getTotalSize(): LiveData<Long> = garbageSize
    fun getSelectedSize(): LiveData<Long> = selectedSize
    fun getInstalledApkList(): LiveData<List<GarbageItem>> = installedApkList
    fun getCleanProgress(): LiveData<Long> = cleanProgress
    fun getCleanFinished(): LiveData<Boolean> = cleanFinished

    fun startScan() {
        GlobalScope.launch(Dispatchers.IO) {
            var scanned = 0L
            manager.setListener(object : GarbageCleanListener {
                override fun addGarbageSize(rawGarbageSize: Long) {
                    scanned += rawGarbageSize
                    scannedSize.postValue(scanned)
                }

                override fun onMessage(msg: String) {
                    scanMessage.postValue(msg)
                }
            })
            manager.scanAllGarbage()
            loadScanResult()
        }
    }

    /**
     * Groups the manager's current results; entries of size 0 are left out.
     */
    fun loadScanResult() {
        val m = manager
        val lists = linkedMapOf(
            GarbageGroup.Type.CACHE_GARBAGE to m.getAllGarbage(),
            GarbageGroup.Type.INSTALL_PACKAGE to m.copyApkFiles(),
            GarbageGroup.Type.UNLOAD_RESIDUE to m.copyUninstallGarbage(),
            GarbageGroup.Type.AD_GARBAGE to m.copyAdGarbage(),
            GarbageGroup.Type.OTHER_GARBAGE to m.copySystemGarbage()
        )
        val groups = lists.keys.map { GarbageGroup(it) }
        val items = lists.values.map { list -> list.filter { it.totalSize > 0 }.map { toItem(it) } }
        groups.forEachIndexed { i, group -> updateGroup(group, items[i]) }
        garbageSize.postValue(m.garbageSize)
        selectedSize.postValue(items.flatten().sumOf { it.size })
        installedApkList.postValue(items[1])
        scanResult.postValue(items)
        garbageGroups.postValue(groups)
    }

    private fun toItem(info: GarbageInfoLevelOne) = GarbageItem(info).apply {
        description = SizeUtils.formatSize(info.totalSize, false)
        icon = info.packageName?.let { runCatching { AppGlobals.appContext.packageManager.getApplicationIcon(it) }.getOrNull() }
    }

    private fun updateGroup(group: GarbageGroup, items: List<GarbageItem>) {
        group.state = if (items.isEmpty()) 2 else 1
        group.isChecked = items.all { it.isSelected }
        group.chosenSize = SizeUtils.formatSize(items.filter { it.isSelected }.sumOf { it.size }, false)
    }

    fun toggleItem(groupIndex: Int, itemIndex: Int) {
        val items = scanResult.value ?: return
        val group = garbageGroups.value?.getOrNull(groupIndex) ?: return
        val item = items[groupIndex][itemIndex]
        item.isSelected = !item.isSelected
        updateGroup(group, items[groupIndex])
        selectedSize.value = items.flatten().filter { it.isSelected }.sumOf { it.size }
    }

    /**
     * Deletes the selected items' files, posting the bytes freed so far after each item, then
     * records the clean time.
     */
    fun startClean() {
        val selected = scanResult.value.orEmpty().flatten().filter { it.isSelected }
        GlobalScope.launch(Dispatchers.IO) {
            var freed = 0L
            selected.forEach {
                freed += GarbageScanner.clean(it.extInfo)
                cleanProgress.postValue(freed)
            }
            manager.recordCleanTime()
            cleanFinished.postValue(true)
        }
    }
}
