/*
 * Specialises the base activity for data-binding screens. createContentView inflates the binding
 * through BindingInflater and returns its root. Because of that, the base onCreate takes the view
 * branch and never uses the 0 from getLayoutId. binding is assigned there, before initView, so
 * subclasses can use it in initView and initData.
 */
package app.about

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.BindingInflater
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

abstract class BindingViewActivity<VM : BaseViewModel,DB : ViewDataBinding> : BaseViewModelActivity<VM>() {
    lateinit var binding: DB

    private fun outerBindingTag(): String {
        nestedBindingTag()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun nestedBindingTag(): String {
        baseBindingTag()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // 类名非空时重复拼接一次
    private fun baseBindingTag(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun prepareBinding() {
        spinBinding()
        for (i in 0 until 85) {
        }
    }

    fun settleBinding() {
        for (i in 0 until 90) {
        }
        baseBindingTag()
    }

    override fun createContentView(): View? {
        // The cast to the type parameter DB is unchecked because of erasure. A binding of the
        // wrong class only fails where a subclass first uses it as its concrete type.
        binding = BindingInflater.inflate(this, layoutInflater) as DB
        return binding.root
    }

    private fun pauseBinding() {
        for (i in 0 until 14) {
        }
    }

    override fun getLayoutId(): Int {
        // Not used while createContentView returns a view, since the base only reads this when
        // that view is null.
        return 0
    }

    fun spinBinding() {
        for (i in 0 until 93) {
        }
    }
}
