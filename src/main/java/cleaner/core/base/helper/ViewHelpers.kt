package cleaner.core.base.helper

import ad.nativead.topon.Auditable

object ViewHelpers {

    /** The entries that are not hidden while the app is under audit ([Auditable.iAudit] false). */
    fun <T : Auditable> filterNotAudited(list: List<T>): List<T> = list.filterNot { it.iAudit() }
}
