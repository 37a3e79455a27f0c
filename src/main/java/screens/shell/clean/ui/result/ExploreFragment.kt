/*
 * Shows one randomly chosen card promoting a cleaning feature and opens that feature's screen when
 * its button is tapped. The list field builds five ExploreBean entries. Each entry holds texts
 * from string resources, an icon, a background color resource, a target activity class and a
 * launch callback. initView logs an event and picks one entry. It then binds the entry's title,
 * background, icon, heading and description to the CleanItemBinding views and wires the clean
 * button to the entry's requestPermission callback. The companion's create returns a new instance
 * with an empty arguments bundle.
 */
package screens.shell.clean.ui.result

import android.os.Bundle

import ad.nativead.topon.BindingFragment
import ad.nativead.topon.ExploreBean

import com.rajat.superbooster.cleaner.R

import app.ads.ComponentRegistry
import ads.manager.EventTracker

import cleaner.app.ui.vm.EmptyViewModel

import cleaner.app.ui.databinding.CleanItemBinding

import core.common.util.ColorUtils

import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.initTitle

import app.about.AudioCleanActivity
import app.about.ContactCleanActivity
import app.about.ImageCleanActivity
import app.about.UninstallActivity
import app.about.VideoCleanActivity

class ExploreFragment : BindingFragment<EmptyViewModel, CleanItemBinding>() {

    companion object {
        /**
         * Returns a fresh instance whose arguments is an empty Bundle rather than null.
         */
        fun create(): BindingFragment<*, *> {
            return ExploreFragment().apply {
                arguments = Bundle()
            }
        }
    }

    // One of these entries is picked at random for the explore card
    private val list = listOf(
        ExploreBean(
            ColorUtils.getResourceText(R.string.explore_title),
            ColorUtils.getResourceText(R.string.phtots_clean),
            ColorUtils.getResourceText(R.string.explore_photos_desc),
            R.mipmap.vildhpurscc9mmeryml,
            R.color.color_FF774B,
            ImageCleanActivity::class.java
        ) {
            // This lambda runs only when invoked later, not while the list is built;
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity by then.
            ImageCleanActivity.launch(requireActivity())
        }, ExploreBean(
            ColorUtils.getResourceText(R.string.explore_title),
            ColorUtils.getResourceText(R.string.videos_clean),
            ColorUtils.getResourceText(R.string.explore_video_desc),
            R.mipmap.vildhpurscc9mmerynf,
            R.color.color_5081FF,
            VideoCleanActivity::class.java
        ) {
            VideoCleanActivity.launch(requireActivity())
        }, ExploreBean(
            ColorUtils.getResourceText(R.string.explore_title),
            ColorUtils.getResourceText(R.string.audios_clean),
            ColorUtils.getResourceText(R.string.explore_audios_desc),
            R.mipmap.vildhpurscc9mmerykz,
            R.color.color_B550FF,
            AudioCleanActivity::class.java
        ) {
            AudioCleanActivity.launch(requireActivity())
        }, ExploreBean(
            ColorUtils.getResourceText(R.string.explore_title),
            ColorUtils.getResourceText(R.string.apk_uninstall),
            ColorUtils.getResourceText(R.string.explore_install_desc),
            R.mipmap.vildhpurscc9mmeryjs,
            R.color.color_40CE78,
            UninstallActivity::class.java
        ) {
            // The uninstall screen is opened through start, while the other four entries call
            // launch.
            UninstallActivity.start(requireActivity())
        }, ExploreBean(
            ColorUtils.getResourceText(R.string.explore_title),
            ColorUtils.getResourceText(R.string.phone_contact),
            ColorUtils.getResourceText(R.string.explore_install_desc),
            R.mipmap.vildhpurscc9mmeryic,
            R.color.color_3C94FE,
            ContactCleanActivity::class.java
        ) {
            ContactCleanActivity.launch(requireActivity())
        }
    )

    private fun doubledSimpleName3() {
        duplicateClassName()
        for (i in 0 until 28) {
        }
    }

    private fun classNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Gives the same result as doubleClassName; the value returned by classNameTwice is discarded.
     */
    fun repeatClassName(): String {
        classNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun duplicateClassName(): String {
        doubleClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventTracker.trackEvent("99")
        // A new entry is picked each time initView runs, so a recreated fragment can show a
        // different card than before.
        val bean = list.random()
        doubledSimpleName3()
        binding.title.initTitle(bean.title) {
            ComponentRegistry.onTitleClick()
        }
        refreshLayout()
        // bgColor holds a color resource id, so ColorUtils.getColor must resolve it first;
        // setBackgroundColor expects the color value itself, and passing the raw id would paint an
        // unrelated color.
        binding.cl.setBackgroundColor(ColorUtils.getColor(bean.bgColor))
        binding.iv.setImageResource(bean.icon)
        binding.tvTitle.text = bean.tvTitle
        updateView()
        binding.tvDesc.text = bean.desc
        binding.tvClean.setThrottledClickListener {
            // The safe call means a tap does nothing when the chosen bean's requestPermission is
            // null.
            bean.requestPermission?.invoke()
        }
    }

    /**
     * Returns the simple class name written twice, so ExploreFragment gives
     * ExploreFragmentExploreFragment; an empty simple name, as for an anonymous class, is returned
     * unchanged.
     */
    fun doubleClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun refreshLayout() {
        for (i in 0 until 87) {
        }
        updateView()
    }

    fun updateView() {
        for (i in 0 until 82) {
        }
    }

    /**
     * Nothing is loaded lazily; all content is bound synchronously in initView.
     */
    override fun lazyLoadData() = Unit

}
