/*
 * Abstract pending send operation built on n; subclasses supply the value, the resume steps and an
 * optional cancellation hook.
 */
package app.ads

import kotlinx.coroutines.channels.q
import kotlinx.coroutines.internal.n
import kotlinx.coroutines.internal.ResumeToken

/**
 * Pending send operation kept as a linked-list node.
 */
public abstract class SendOperation : n() {
    abstract fun resumeSend()

    abstract fun takeValue(): Any?

    abstract fun completeResumeSend(closed: q<*>)
    abstract fun tryResumeSend(desc: n.d?): ResumeToken?

    open fun onCancelled() {}
}
