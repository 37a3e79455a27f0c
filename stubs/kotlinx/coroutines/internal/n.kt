// Stand-in for kotlinx.coroutines internals as the minified app/ads/SendOperation.kt names them: `n` is
// LockFreeLinkedListNode, `n.d` its PrepareOp, `ResumeToken` the Symbol a resumed send returns. The
// real library has them under other names (and internal), so the file names these.
package kotlinx.coroutines.internal

open class n {
    class d
}

class ResumeToken
