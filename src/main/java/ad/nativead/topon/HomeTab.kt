/*
 * Describes one home tab card: its shell id, texts, button color, Lottie folder and animation, and
 * a mutable show count starting at zero.
 */
package ad.nativead.topon

data class HomeTab(
    val shellId: Int,
    val title: String,
    val desc: String,
    val btnText: String,
    val btnColor: Int,
    val lottieFolder: String,
    val lottieAnim: String,
    var showTimes: Int = 0,
) {
    fun doubledSimpleName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    private fun spin() {
        repeat(31) { }
    }

    private fun spinTwice() { repeat(31) { }; spin(); spin() }
}
