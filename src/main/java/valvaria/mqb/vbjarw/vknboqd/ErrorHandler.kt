/*
 * Acts as the coroutine exception handler: it logs each uncaught exception at error level, then
 * hands it to the caller's onError.
 */
package valvaria.mqb.vbjarw.vknboqd

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorHandler(
    private val viewModel: BaseViewModel,
    private val onError: (Throwable) -> Unit
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("VM", "launch: $exception")
        onError(exception)
    }
}
