package cleaner.base.ext

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * From now on, for this fragment's life, the back button runs [onBack] instead of going back;
 * an empty block blocks it. A later call takes precedence over an earlier one.
 */
fun Fragment.tu_onHandleBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    })
}
