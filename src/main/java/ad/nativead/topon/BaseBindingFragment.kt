/*
 * Base fragment that inflates a data-binding layout through BindingInflater, then on view creation
 * gets a view model from ViewModelProvider and runs the subclass hooks in order: initView runs
 * directly, then initData runs inside a coroutine on lifecycleScope. The binding sits in a
 * nullable field behind a non-null getter, so it can only be read between onCreateView and
 * onDestroy.
 */
package ad.nativead.topon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import app.ads.ReflectUtil
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import app.binding.BindingInflater
import com.weikaiyun.fragmentation.SupportFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : SupportFragment() {
    lateinit var mContext: Context
    lateinit var mViewModel: VM

    private var _binding: DB? = null

    /**
     * Throws if read before onCreateView has assigned the field or after onDestroy has cleared it.
     */
    val binding: DB
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BindingInflater.inflate(this, inflater, container, false) as DB
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        lifecycleScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initView so subclasses can already use mViewModel there.
        mViewModel = createViewModel()

        initView(savedInstanceState)
        lifecycleScope.launch {
            initData()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    private fun createViewModel(): VM = ViewModelProvider(this).get(ReflectUtil.getViewModelClass(this))
}
