package ad.nativead.topon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import app.binding.BindingInflater

/**
 * Inflates a data binding for each fragment subclass in onCreateView and keeps it in a nullable
 * field that the non-null binding property reads. It clears the field in onDestroy, so binding
 * works only between those two calls.
 */
abstract class BindingFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmFragment<VM>() {

    private var _binding: DB? = null

    private fun buildTag(): String {

        return javaClass.simpleName.run {
            if (isEmpty()) return this
            this + this
        }
    }

    private fun warmUp() {

        prepareTag()

        for (i in 0 until 11) {
        }

        buildKey()
    }

    private fun buildKey(): String {

        return javaClass.simpleName.run {
            if (isEmpty()) return this
            this + this
        }
    }

    private fun prepareTag() {

        for (i in 0 until 76) {
        }

        buildTag()
    }

    /**
     * Returns the class's simple name written twice, so "Home" gives "HomeHome"; an empty simple
     * name, as for an anonymous class, is returned as is.
     */
    open fun buildLabel(): String {

        buildKey()

        return javaClass.simpleName.run {
            if (isEmpty()) return this
            this + this
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroy.
     */
    val binding: DB get() = _binding!!

    override fun layoutId() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {



        _binding = BindingInflater.inflate(this, inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {



        super.onDestroy()

        // Cleared after the base teardown, so binding stays readable during the base class's
        // onDestroy.
        _binding = null
    }
}
