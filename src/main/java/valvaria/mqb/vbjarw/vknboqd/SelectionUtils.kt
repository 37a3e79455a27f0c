/*
 * Helpers over a mixed list in which only FileGroup entries count and other items are skipped.
 * They keep each group's isChoose flag in step with its jsonSublist children, and they derive the
 * chosen paths and a readable total size from the same list.
 */
@file:JvmName("SelectionUtils")

package valvaria.mqb.vbjarw.vknboqd

import com.blankj.utilcode.util.ConvertUtils
import ad.nativead.topon.FileGroup
import app.ads.Logger

/**
 * Paths come out in list order, with children in sublist order, and the list is empty when nothing
 * is chosen.
 */
fun collectChosenPaths(mutable: MutableList<Any>): List<String> {
    val totalPath = ArrayList<String>()
    mutable.forEach { item ->
        if (item is FileGroup) {
            val filterList = item.jsonSublist.filter { it.isChoose }
            totalPath.addAll(filterList.map { it.path })
        }
    }
    Logger.logVerbose("totalPath: ${totalPath.toList()}")
    return totalPath
}

fun formatTotalSize(mutable: MutableList<Any>): String {
    // Sums every group's size whether or not it is chosen, so groups of 1024 and 512 bytes give
    // 1536.
    var totalSize = mutable.sumOf {
        if (it is FileGroup) it.size else 0L
    }
    return ConvertUtils.byte2FitMemorySize(totalSize, 2)
}

/**
 * item indexes mutable and chid indexes that group's jsonSublist, and an index out of range throws
 * IndexOutOfBoundsException.
 */
fun toggleChoose(mutable: MutableList<Any>, item: Int, chid: Int) {
    if (mutable[item] is FileGroup) {
        (mutable[item] as FileGroup).jsonSublist[chid].isChoose = !(mutable[item] as FileGroup).jsonSublist[chid].isChoose
        // The group counts as chosen only when none of its children is unchosen
        val any = (mutable[item] as FileGroup).jsonSublist.find { !it.isChoose }
        (mutable[item] as FileGroup).isChoose = any == null
    }
}

fun setGroupChoose(mutable: MutableList<Any>, item: Int, isChoose: Boolean) {
    if (mutable[item] is FileGroup) {
        (mutable[item] as FileGroup).isChoose = isChoose
        (mutable[item] as FileGroup).jsonSublist.forEach {
            it.isChoose = isChoose
        }
    }
}
