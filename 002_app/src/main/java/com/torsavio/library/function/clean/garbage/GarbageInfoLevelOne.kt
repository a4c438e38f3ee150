package com.torsavio.library.function.clean.garbage

/**
 * One entry of a scan, with the files it stands for. Plain properties with a no-argument
 * constructor, so the scan cache can store it as JSON.
 */
class GarbageInfoLevelOne {
    var garbageType: GarbageType? = null
    var appGarbageName: AppGarbageNameType? = null
    var descp: DescPType? = null
    var packageName: String? = null
    var extName: String? = null
    var totalSize = 0L
    var subGarbages: MutableList<GarbageInfoLevelTwo> = mutableListOf()
}
