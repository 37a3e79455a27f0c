/*
 * Shared no-op for callers that must pass a () -> Unit.
 */
package cleaner.shell.ui.page.result

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
