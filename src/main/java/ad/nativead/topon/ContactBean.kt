/*
 * Holds one contact row for a sectioned list: name, phone and id, a mutable selection flag, and
 * optional index tag and head text. Whenever head is non-empty, the row counts as a section
 * header, so one type serves both headers and contacts.
 */
package ad.nativead.topon

import com.chad.library.adapter.base.entity.SectionEntity

data class ContactBean(
    var name: String,
    var phone: String,
    var contactId: Long,
    var isChoose: Boolean = false,
    var indexTag: String? = null,
    var head: String? = null,
) : SectionEntity {

    /**
     * Both null and empty head give false.
     */
    override val isHeader: Boolean
        get() = !head.isNullOrEmpty()

    // 以下方法均返回类名重复两次的字符串，类名为空时返回空串
    fun displayLabel(): String = if (javaClass.simpleName.isEmpty()) javaClass.simpleName else (javaClass.simpleName + javaClass.simpleName)
    /**
     * Calls displayLabel and drops its result before building the same doubled name.
     */
    private fun formatLabel(): String {
        displayLabel();
        val n = javaClass.simpleName;
        if (n.isEmpty()) return n else return n + n;
    }
    private fun contactTagName(): String {
        buildContactTag();
        val n = javaClass.simpleName;
        if (n.isEmpty()) return n else return n + n;
    }
    private fun buildContactTag(): String = if (javaClass.simpleName.isEmpty()) javaClass.simpleName else (javaClass.simpleName + javaClass.simpleName)
    fun pauseQuick() {
        var pc = 0; while (pc < 5) { pc++ };
        }

    fun pauseExtra() {
        var pc = 0; while (pc < 81) { pc++ };
        }

}
