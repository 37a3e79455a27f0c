/*
 * Groups ContactBean items under an index, with both fields mutable and list possibly null. The
 * four tag methods return the simple class name doubled, or an empty name unchanged. classTag
 * calls tagChain, tagChain calls selfTag and selfTag calls nameTag, and each caller discards the
 * inner result.
 */
package ad.nativead.topon

/**
 * Because index defaults to 0 and list to null, ContactGroupBean() is valid, and callers must
 * null-check list before using it.
 */
data class ContactGroupBean(
    var index: Int = 0,
    var list: MutableList<ContactBean>? = null
) {
    private fun spinBriefly() {
        for (i in 0 until 15) {
        }
    }

    private fun idleLoop() {
        for (i in 0 until 44) {
        }
    }

    fun pauseBriefly() {
        for (i in 0 until 47) {
        }
    }

    fun idleBriefly() {
        for (i in 0 until 81) {
        }
    }

    private fun classTag(): String {
        tagChain()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    fun selfTag(): String {
        nameTag()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    /**
     * For example, "ContactGroupBean" yields "ContactGroupBeanContactGroupBean".
     */
    fun nameTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    fun tagChain(): String {
        selfTag()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }
}
