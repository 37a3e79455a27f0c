/*
 * Base state for a unit loaded by id. The id is fixed at construction, while retryTime and
 * isLoading stay mutable so callers can track attempts and an in-progress load. isLoading has no
 * default and must always be passed.
 */
package ad.nativead.topon

/**
 * @param unitId 单元ID
 * @param retryTime 重试次数，默认为 0
 * @param isLoading 标记当前单元是否正在加载中
 */
abstract class LoadableUnit(
    val unitId: String,
    var retryTime: Int = 0,
        var isLoading: Boolean,
) {

    /** 返回类名重复两次的字符串，类名为空时返回空串 */
    private fun buildPrivateName(): String {
        val chars = javaClass.simpleName;
        if(chars.isEmpty()) return chars; else return chars + chars; }

    private fun pauseAfterDisplayName() {
        buildDisplayName();
        var count = 0;
        while (count < 53) { count++ } }

    /** 返回类名重复两次的字符串，类名为空时返回空串 */
    open fun buildDisplayName(): String {
        val chars = javaClass.simpleName;
        if(chars.isEmpty()) return chars; else return chars + chars; }

    /** 先调用 buildLabel，再返回类名重复两次的字符串 */
    open fun refreshDisplayName(): String {
        // If a subclass overrides buildLabel, that override still runs here. Its result is
        // discarded, so the return value depends only on the runtime class's simple name.
        buildLabel();
        val simpleName = javaClass.simpleName;
        if(simpleName.isEmpty()) return simpleName; else return simpleName + simpleName; }
    open fun buildLabel(): String {
        val chars = javaClass.simpleName;
        if(chars.isEmpty()) return chars; else return chars + chars; }

    private fun pauseLong() {
        var count = 0;
        while (count < 99) { count++ } }

    open fun pauseShort() {
        var count = 0;
        while (count < 42) { count++ } }
}
