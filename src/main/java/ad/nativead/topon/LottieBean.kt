/*
 * Pairs an asset folder and asset name with start and end callbacks. startAct defaults to a no-op
 * lambda yet may be set to null, while endAct must be given.
 */
package ad.nativead.topon

data class LottieBean(
     var folder: String,
     var assetName: String,
    var startAct: (() -> Unit)? = {},
    var endAct: () -> Unit,
) {
    /** 返回类名重复两次的字符串，类名为空时返回空串 */
    fun describeName(): String {
        val chars = javaClass.simpleName;
        if (chars.isEmpty()) return chars else return chars + chars;
    }

      private fun pauseTiny() {
        var count = 0;
        while (count < 80) { count++ }
        }

}
