/*
 * Base activity that locks the screen to portrait, wraps its context with MultiLanguages, and sets
 * content either from a supplied view or from a layout resource id. It then creates the view model
 * and calls the subclass hooks. In onCreate the content is set before initScreen runs, so initView
 * can look up views. mViewModel is assigned before initView and initData, so both hooks may read
 * it. The coroutine scope comes from MainScope and is cancelled in onDestroy, so jobs launched by
 * subclasses end with the activity.
 */
package app.about

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import com.hjq.language.MultiLanguages
import com.weikaiyun.fragmentation.SupportActivity
import app.ads.ReflectUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseViewModelActivity<VM : BaseViewModel> : SupportActivity(), CoroutineScope by MainScope() {
    /**
     * lateinit: reading this before initScreen has run in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    // View 缓存：避免每次 findViewById 带来的额外开销
    private val viewCache = mutableMapOf<Int, View>()

    open fun findViewCached(resId: Int): View? {
        // The non-local return exits before getOrPut stores anything, so a missing view is not
        // cached and the next call looks it up again. Found views stay cached by id until
        // clearViewCache, even if the content view is replaced.
        return viewCache.getOrPut(resId) { findViewById(resId) ?: return null }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    // 类名非空时重复拼接一次
    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun warmUpNamesA() {
        for (i in 0 until 16) {
        }
        warmUpNamesB()
    }

    fun rebuildClassName(): String {
        buildClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun warmUpNamesB(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun refreshClassNames() {
        rebuildClassName()
        for (i in 0 until 28) {
        }
        warmUpNamesB()
    }

    /**
     * Returns the simple name joined to itself, for example "Main" becomes "MainMain". An empty
     * simple name, as for an anonymous class, comes back unchanged.
     */
    fun buildClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun idleSpin() {
        for (i in 0 until 64) {
        }
    }

    fun idleLoop() {
        for (i in 0 until 55) {
        }
    }

    abstract fun getLayoutId(): Int

    open fun createContentView(): View? {
        return null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        warmUpNamesA()
        // A non-null view from the override wins. Otherwise getLayoutId supplies the resource id.
        if (createContentView() != null) {
            setContentView(createContentView())
        } else {
            setContentView(getLayoutId())
        }
        initScreen(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    private fun initScreen(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initData();
    }

    private fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this activity, so the same view model is
        // returned after a configuration change. The class is obtained from
        // ReflectUtil.getGenericClass.
        return ViewModelProvider(this).get(ReflectUtil.getGenericClass(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    public override fun attachBaseContext(newBase: Context?) {
        // The context is wrapped before it reaches super, so resources resolved by this activity
        // use the language chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }
}
