/*
 * Serializable record of one action's result, with a cooldown kept in DataStoreExt: use() stamps
 * the current time, and isUsed() reports whether that stamp is recent.
 */
package ad.nativead.topon

import storage.common.base.data.prefs.DataStoreExt
import java.io.Serializable

data class ShellResult(
    var shellId:Int,
    var title:String,
    var resultTitle: Int,
    var size: Any? = null,
    var iconTitle:String,
    var icon: Int,
    var iconDesc: Int,
    var iconText:String
) : Serializable {
    fun isUsed():Boolean{
        val currentTimeMillis = System.currentTimeMillis()
        // The key is the lowercased, trimmed title followed by shellId, so " Clean " with id 3
        // becomes "clean3". A missing key reads as 0L.
        val lastUseMillis = (DataStoreExt.getValue(title.lowercase().trim()+shellId, 0L) as Number).toLong()
        // The window is 100 s (100*1000 ms). If use() ran at time T, this returns true at T+99 s
        // and false from T+100 s on.
        return currentTimeMillis-lastUseMillis<100*1000
    }
    fun use(){
        DataStoreExt.put(title.lowercase().trim()+shellId, System.currentTimeMillis())
    }

    override fun toString(): String =
        "ShellResultBean(shellId=$shellId, title=$title, resultTitle=$resultTitle, size=$size, iconTitle=$iconTitle, icon=$icon, iconDesc=$iconDesc, iconText=$iconText)"
}
