/*
 * Runs a simulated network speed check as a shell page and returns its ShellResult. onCreateView
 * first asks createSavingResult whether the result is already used. If it is, one completion clip
 * plays and its callback opens the result page with false. Otherwise the RecyclerView gets three
 * step rows and a two-clip sequence plays, speed check and then best, whose callbacks notify the
 * shell callback, toggle views and finally open the result page with true. While the first clip
 * runs, the companion's update handler writes a speed reading and ticks steps in the adapter data
 * as progress passes set marks.
 */
package app.main.shell.page.fragment

import android.animation.ValueAnimator
import screens.shell.clean.ui.result.ShellFragment
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.LottieBean
import ad.nativead.topon.NetworkSpeedBean
import ad.nativead.topon.ShellResult
import ad.nativead.topon.setup
import helper.fragment.ext.runWhenAttached
import belnetra.iqgoajlx.lnu.tkiqovxs.SpeedPageBinding
import cleaner.shell.ui.page.result.BaseShellFragment
import shared.loadLottie
import shared.loadLottieSequence
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import java.text.DecimalFormat

class NetSpeedFragment(shellCallback: BaseShellFragment.ShellCallback? = null) :
    BaseShellFragment(shellCallback) {

    /**
     * Each fragment owns its own adapter. The companion handler reaches it through the fragment
     * and indexes its data 0 to 2.
     */
    private val adapter = NetSpeedAdapter()

    /**
     * The three rows follow the order in which the handler's marks index them. All start
     * unchecked, and the handler flips isVisible in place, so a ticked row stays ticked for this
     * instance.
     */
    private val steps = listOf(
        NetworkSpeedBean(ColorUtils.getResourceText(R.string.network_speed_step1), false),
        NetworkSpeedBean(ColorUtils.getResourceText(R.string.network_speed_step2), false),
        NetworkSpeedBean(ColorUtils.getResourceText(R.string.network_speed_step3), false)
    )

    /**
     * Returns the runtime simple class name written twice, so "NetSpeedFragment" gives
     * "NetSpeedFragmentNetSpeedFragment". An empty name comes back unchanged.
     */
    fun classNameDoubled(): String {
        val n = javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    fun busy() {
        for (i in 0 until 11) {
        }
    }

    private fun warmUp() {
        simpleNameDoubled()
        for (i in 0 until 51) {
        }
        classNameDoubled()
    }

    override fun createSavingResult(): ShellResult {
        warmUp()
        val title = ColorUtils.getResourceText(R.string.shell_net_speed_title)
        classNameDoubled()
        simpleNameDoubled()
        val aqaTitle = ColorUtils.getResourceText(R.string.shell_aqa_res_boost_title)
        val btnStr = ColorUtils.getResourceText(R.string.shell_res_boost_btn)
        // The fourth argument is null here, where ResidualFragment passes a random size string.
        // The title and button texts are read from resources again on each call.
        return ShellResult(
            ShellFragment.NETSPPED,
            title,
            // Mended: was shell_result_clean_desc, which told "null of junk cleaned" on a speed test.
            R.string.shell_result_net_speed_best,
            null,
            aqaTitle,
            R.mipmap.ic_net_speed_result,
            R.string.shell_aqa_res_boost_desc,
            btnStr
        )
    }

    private fun simpleNameDoubled(): String {
        val n = javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    override fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View {
        val binding = SpeedPageBinding.inflate(layoutInflater)

        // In the used case the step list is never filled, and only the shellok clip plays, whose
        // callback opens the result page with false.
        return if (createSavingResult().isUsed()) {

            simpleNameDoubled()
            val view = binding.lav.loadLottie("shellok/images/", "shellok/data.json") {
                startResultFragment(false)
            }
            simpleNameDoubled()
            view.playAnimation()
            simpleNameDoubled()
            busy()
            busy()
            binding.root
        } else {

            // The shell callback is optional. With none, the scan-start notice is skipped but the
            // animation still runs.
            callback?.let {
                it.onScanStarted()
                simpleNameDoubled()
                busy()
            }

            binding.rv.also {
                busy()
                it.setup(
                    LinearLayoutManager(binding.root.context), adapter
                )

            }
            // This has to come before playback because onAnimationUpdate reads adapter.data at
            // indexes 0 to 2 and needs all three rows present.
            adapter.setList(steps)

            val list = mutableListOf<LottieBean>()
            list.also {
                classNameDoubled()

                warmUp()
                warmUp()

                simpleNameDoubled()
                it.add(
                    LottieBean("shellNetSpeed/images/",
                        "shellNetSpeed/data.json",
                        {
                            // The speed clip's first callback notifies clean finish, reveals the
                            // step list and attaches the update handler to the lottie view, so the
                            // readout follows that view's progress.
                            fra.runWhenAttached {}
                            callback?.onCleanFinished()
                            binding.rv.show()

                            binding.lav.addAnimatorUpdateListener { animation ->
                                onAnimationUpdate(binding, this@NetSpeedFragment, animation)
                            }
                        }, {
                            // The speed clip's second callback notifies best finish and swaps the
                            // speed readout, unit and step list for the description text.
                            fra.runWhenAttached {}
                            callback?.onBestFinished()
                            binding.tvDesc.show()
                            binding.tvSpeed.hide()
                            binding.tvType.hide()
                            binding.rv.hide()
                        }
                    )
                )
                simpleNameDoubled()
            }.also {
                classNameDoubled()
                simpleNameDoubled()
                it.add(
                    LottieBean("shellBest/images/",
                        "shellBest/data.json",
                        {
                            // The best clip plays at 1.6 times speed, and its second callback
                            // opens the result page with true.
                            binding.lav.setSpeed(1.6f)
                        }, {
                            startResultFragment(true)
                        }
                    )
                )
                classNameDoubled()
            }

            // The clips are handed over in the order they were added, speed check first and best
            // second.
            binding.lav.loadLottieSequence(list).playAnimation()
            binding.root
        }
    }

    companion object {
        // Shows the speed value and marks each step as done at 25%, 50% and 70% of the animation
        fun onAnimationUpdate(
            binding: SpeedPageBinding,
            fragment: NetSpeedFragment,
            animation: ValueAnimator
        ) {
            // Progress becomes a whole percent from 0 to 100, truncated. For example, fraction 0.5
            // gives 50, shown as 50 / 14 = 3.571 and formatted as "3.6", and fraction 1 gives 100,
            // about 7.14, shown as "7.1".
            val time = (100 * animation.animatedFraction).toInt()
            binding.tvSpeed.text =
                DecimalFormat("#.0").format(time / 14.0f)
            binding.tvType.text = "MB/S"

            // A frame may jump past a mark, so each step is done from its mark (25, 50, 70) on.
            intArrayOf(25, 50, 70).forEachIndexed { index, mark ->
                val item = fragment.adapter.data[index]
                // The isVisible test stops a ticked row from being changed and notified again on
                // every later frame.
                if (time >= mark && !item.isVisible) {
                    item.isVisible = true
                    fragment.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
