/*
 * Shows the finished-result screen for one shell as a list. Its headers are a result summary and a
 * native ad, and the view model's results follow as tappable cards. initView reads the ShellResult
 * and new-user flag from the arguments that the companion factories put there. It then records the
 * shell, builds the headers and fills the list from the view model's LiveData. isNewUser picks
 * which event code each tracked action sends. The title's back action and the system back both
 * post to the event_show_dialog bus, start MainActivity and finish the host activity.
 */
package screens.shell.clean.ui.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cleaner.app.ui.databinding.ListPageBaseBinding
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fmt.livedatabus.LiveDataBus
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.BindingFragment
import ad.nativead.topon.ShellResult
import ad.nativead.topon.setup
import helpers.common.view.ext.ShellSizeProvider
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.show
import app.about.MainActivity
import app.ads.AppConstants
import app.ads.Logger
import shared.ShellRecorder
import core.common.util.ColorUtils.fromHtml
import ads.manager.loadAdNative
import ads.manager.EventTracker.trackEvent
import wellenex.rjvtvjr.bjwkodtj.CleanResultViewModel
import valnorio.qaic.qgdrpue.uoytuznl.AnimatedBadgeView

/**
 * Clean Result Finish Page
 *
 */
class ShellResultFragment : BindingFragment<CleanResultViewModel, ListPageBaseBinding>() {


    /**
     * Set in initView from the SHELL_ID argument; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var bean: ShellResult
    private var isNewUser = false

    /**
     * Binds each result card; clicks route to navigateToDetail, which reads this fragment's
     * isNewUser.
     */
    private val adapter =
        object : BaseQuickAdapter<ShellResult, BaseViewHolder>(
            R.layout.item_shell_result
        ) {
            override fun convert(holder: BaseViewHolder, item: ShellResult) {
                holder.getView<TextView>(R.id.tv_result_title).text = item.iconTitle
                holder.getView<ImageView>(R.id.iv_result_ico)
                    .setBackgroundResource(item.icon)
                // iconDesc is a string resource holding a format pattern; size is inserted and the
                // result parsed as HTML, so the pattern may carry markup.
                holder.getView<TextView>(R.id.tv_result_desc).text =
                    String.format(getResourceText(item.iconDesc), item.size).fromHtml()
                holder.getView<AnimatedBadgeView>(R.id.pav_item).let { pav_item ->
                    if (getItemPosition(item) == 0) {
                        pav_item.setOpenAnim(true)
                    }
                    pav_item.setTextString(item.iconText)
                    pav_item.setOnClickListener { navigateToDetail(this@ShellResultFragment, item, it) }
                }
                holder.getView<SuperButton>(R.id.stv_item).text = item.iconText
            }
        }

    private fun initheader() {
        // Inflated with binding.rv as parent but not attached, so the header's layout params
        // resolve against the list.
        val view = layoutInflater.inflate(R.layout.layout_result_ad_header, binding.rv, false)
        loadAdNative {
            parent = view.findViewById(R.id.fl)
            stopView = view.findViewById(R.id.tol)
            minHeight = 0
            // The ad is limited to screen width minus 26dp; for example, 1080px at density 3 gives
            // 1080 − 78 = 1002px.
            maxWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26f))
            codeId = AppConstants.AdUnitIds.resultPageNatId
            // The ad tag view is shown only once an ad has loaded.
            onLoadAD = { show(view.findViewById<TextView>(R.id.ad_tag)) }
        }

        // Called after the result header is added, so the ad header sits below it.
        adapter.addHeaderView(view)
    }

    override fun lazyLoadData() {
    }

    override fun onBackPressedSupport(): Boolean {
        // Same exit path as the title's back action in initView, so keep the two in step.
        // Returning true marks the back press as handled.
        LiveDataBus.with<String>("event_show_dialog").postValue("")
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        if (arguments?.getBoolean(IS_NEWUSER, false) == true) {
            trackEvent("100008", arrayOf())
        } else {
            trackEvent("100060", arrayOf())
        }


        // Throws IllegalStateException when the argument is missing; the event above has already
        // been tracked by then.
        check(arguments?.containsKey(SHELL_ID) == true) { "ShellResultFragment init fail" }
        this.bean = arguments?.getSerializable(SHELL_ID) as ShellResult
        // IS_NEWUSER is absent when the fragment is built by createForBean, so it defaults to
        // false there.
        isNewUser = arguments!!.getBoolean(IS_NEWUSER, false)

        Logger.logDebug(bean.toString())

        ShellRecorder.record(bean.shellId)

        binding.title.initTitle(bean.title) {
            if (isNewUser){
                trackEvent("100009", arrayOf())
            }else{
                trackEvent("100061", arrayOf())
            }
            LiveDataBus.with<String>("event_show_dialog").postValue("")
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }

        // list setup
        binding.rv.let {
            it.setup(LinearLayoutManager(requireContext()), adapter)
            val resultHeaderView = View.inflate(context, R.layout.layout_result_header, null)
            // A used shell shows a fixed message chosen by shellId; 9 and 10 instead show their
            // own resultTitle, with no size inserted.
            val value = if (bean.isUsed()) {
                when (bean.shellId) {
                    6 -> getResourceText(R.string.shell_result_privacy_con_risk_desc)
                    7 -> getResourceText(R.string.shell_result_net_speed_best)
                    8 -> getResourceText(R.string.shell_result_uninstall_residual_best)
                    9, 10 -> getResourceText(bean.resultTitle)
                    else -> getResourceText(R.string.shell_phone_best)
                }

            } else {
                when (bean.shellId) {
                    // these shells report their size as a GB value
                    1, 999 -> {
                        "%.2fGB".format(bean.size.toString().toFloat()).let {
                            getResourceText(bean.resultTitle).format(it)
                        }
                    }
                    else -> getResourceText(bean.resultTitle).format(bean.size)
                }
            }
            resultHeaderView.findViewById<TextView>(R.id.tv_result).text = value
            adapter.addHeaderView(resultHeaderView)

            initheader()
            it.addItemDecoration(BottomSpaceDecoration())
        }

        // LiveData hands its latest value to a new observer, so loading before observing loses no
        // result. Each emission replaces the whole list.
        mViewModel.loadResults()
        mViewModel.results.observe(this) { adapter.setList(it) }
    }

    private fun navigateToDetail(fragment: ShellResultFragment, bean: ShellResult, clickView: View?) {
        if (fragment.isNewUser) {
            trackEvent("100010", arrayOf())
        } else {
            trackEvent("100062", arrayOf())
        }

        // bean here is the tapped card, which shadows the field of the same name; its shellId
        // picks the ShellFragment opened through startWithPop.
        fragment.startWithPop(ShellFragment.newInstance(bean.shellId))
    }

    companion object {

        /**
         * Builds a new-user result for shell 1, with its size from ShellSizeProvider, and sets
         * IS_NEWUSER so initView sends the new-user event codes.
         */
        fun createNewUserFragment(): BindingFragment<*, *> {
            trackEvent("100008", arrayOf())
            return ShellResultFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_NEWUSER, true)
                    putSerializable(SHELL_ID,
                            ShellResult(
                                    1,
                                    getResourceText(R.string.shell_clean_title),
                                    R.string.shell_result_clean_desc,
                                    ShellSizeProvider.getShellCleanSize(1),
                                    getResourceText(R.string.shell_res_clean_title),
                                    R.mipmap.ic_shell_clean,
                                    R.string.shell_aqa_res_clean_desc,
                                    getResourceText(R.string.shell_res_clean_btn)))
                }
            }
        }

        fun createForBean(bean: ShellResult): BindingFragment<*, *> {
            return ShellResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SHELL_ID, bean)
                }
            }
        }

        /**
         * Argument keys; SHELL_ID holds the serialized ShellResult, not a bare id.
         */
        const val SHELL_ID: String = "shell_id"
        const val IS_NEWUSER: String = "is_newuser"
    }
}
