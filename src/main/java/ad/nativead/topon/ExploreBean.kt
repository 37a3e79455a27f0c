/*
 * Describes one explore entry: title texts, a description, icon and background color values, a
 * target class, and a permission-request callback that defaults to null. The remaining methods
 * either count in loops or build the class name doubled.
 */
package ad.nativead.topon

data class ExploreBean(
    var title: String,
    var tvTitle: String,
    var desc: String,
    var icon: Int,
    var bgColor: Int,
    var clazz: Class<*>,
    var requestPermission: (() -> Unit)? = null,
) {
    private fun pauseThenName() {
        var count = 0;
        while (count < 24) { count++ }
        formatName(); }

    /** 返回类名重复两次的字符串，类名为空时返回空串 */
    fun formatName(): String {
        val chars = javaClass.simpleName;
        if(chars.isEmpty()) return chars; else return chars + chars; }

    private fun pauseMid() {
        var count = 0;
        while (count < 56) { count++ }
        }

    private fun pauseShort() {
        var count = 0;
        while (count < 93) { count++ }
        }

fun pauseAgain() {
        var count = 0;
        while (count < 81) { count++ }
}
}
