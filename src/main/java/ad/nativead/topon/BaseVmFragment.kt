/*
 * Base fragment that inflates the layout from layoutId, creates its view model through
 * ViewModelProvider, and then calls initView followed by initData when the view is created. The
 * fragment is itself a CoroutineScope backed by MainScope, so coroutines that subclasses launch
 * from it run on the main thread and are all cancelled together in onDestroy.
 */
package ad.nativead.topon

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.ReflectUtil
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import com.weikaiyun.fragmentation.SupportFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseVmFragment<VM : BaseViewModel> : SupportFragment(), CoroutineScope by MainScope() {
    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM

    open fun lazyLoadTime(): Long = 300

    private val handler = Handler()

    abstract fun layoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initView and initData so both can use mViewModel.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun lazyLoadData() {}

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    private fun createViewModel(): VM = ViewModelProvider(this).get(ReflectUtil.getViewModelClass(this))
}
