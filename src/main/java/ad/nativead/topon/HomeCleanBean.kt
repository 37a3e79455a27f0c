/*
 * Represents a home list entry that counts as a section header whenever headerTitle is non-blank,
 * with an optional callback.
 */
package ad.nativead.topon

import com.chad.library.adapter.base.entity.SectionEntity

data class HomeCleanBean (
    val name: String  = "",
    val imageResource: Int  = 0,
    val headerTitle: String = "",
    val act: (()->Unit)? = null
) : SectionEntity {
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()
}
