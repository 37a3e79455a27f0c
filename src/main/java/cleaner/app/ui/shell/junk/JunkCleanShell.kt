/*
 * Runs a junk-cleaning screen inside a shell fragment. If the saved result already reports itself
 * as used, it only plays a completion animation and opens the result page. Otherwise it starts a
 * scan and plays a scan animation, then waits for the scan job and fills an expandable list of
 * three groups: system cache, APK files and app leftovers. Checkbox taps edit the selection on the
 * group and item objects held in groupList, and the total size label is recomputed after each tap.
 * Pressing clean records the chosen size, deletes the adapter's selected models and plays two
 * animations in turn before opening the result page.
 */
package cleaner.app.ui.shell.junk

import android.view.LayoutInflater
import screens.shell.clean.ui.result.ShellFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ad.nativead.topon.FileGroup
import ad.nativead.topon.FileItem
import ad.nativead.topon.LottieBean
import ad.nativead.topon.ShellResult
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellCleanBinding
import cleaner.shell.ui.page.result.BaseShellFragment
import valvaria.mqb.vbjarw.vknboqd.formatTotalSize
import valvaria.mqb.vbjarw.vknboqd.setGroupChoose
import valvaria.mqb.vbjarw.vknboqd.toggleChoose
import helpers.common.view.ext.ShellSizeProvider
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import core.common.util.ColorUtils.getDrawable
import cleaner.base.ext.tu_onHandleBackPressed
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.rajat.superbooster.cleaner.R
import app.ads.AppConstants
import com.drake.brv.item.ItemExpand
import com.drake.brv.listener.ItemDifferCallback
import app.ads.RootPaths
import shared.loadLottie
import shared.loadLottieSequence
import unnamed.JunkHelper

/**
 * callback is optional: every notification goes through a safe call, so a null callback just skips
 * onScanStarted, onCleanFinished and onBestFinished.
 */
class JunkCleanShell(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {

    private fun warmUpDelay() {
        repeat(37) { }
        classNameTwice()
    }

    /**
     * These are group indices, used both as insertion indices in buildGroups and as the parent
     * position stored in each FileItem. buildGroups inserts 0, 1 and 2 in that order, and each
     * index equals the list size at that moment, so reordering the adds would throw.
     */
    val residualPosition = 2
    val apkPosition = 1
    var systemPosition = 0
        private set
    /**
     * The three lists are only ever appended to by loadScanResults. Nothing clears them, so a
     * second call would add every entry again.
     */
    private val apkItems = mutableListOf<FileItem>()
    private val systemItems = mutableListOf<FileItem>()
    private val residualItems = mutableListOf<FileItem>()

    /**
     * Each tap handler passes groupList.toMutableList(), which is a new list holding the same
     * FileGroup objects, so flag changes the helpers make on those groups are still seen through
     * groupList.
     */
    private var groupList: List<FileGroup> = ArrayList()

    /**
     * Replaces groupList with three groups in index order. Each group gets defaultSelected as its
     * third constructor argument and the matching item list as its sublist.
     */
    private fun buildGroups(defaultSelected: Boolean) {
        groupList = mutableListOf<FileGroup>().apply {
            add(systemPosition, FileGroup(getResourceText(R.string.new_item_system_cache), R.mipmap.wdyxrscc9mmeryiz, defaultSelected).apply {
                itemSublist = systemItems
            })
            add(apkPosition, FileGroup(getResourceText(R.string.new_item_apk), R.mipmap.wdyxrscc9mmeryny, defaultSelected).apply {
                itemSublist = apkItems
            })
            add(residualPosition, FileGroup(getResourceText(R.string.new_item_app_residual), R.mipmap.wdyxrscc9mmerymc, defaultSelected).apply {
                itemSublist = residualItems
            })
        }
    }

    private fun loadScanResults(binding: ShellCleanBinding) {
        // Each system entry's byte size is formatted to two decimals, so 1536 bytes shows as about
        // 1.50KB. The item keeps the raw path as its name, gets RootPaths.nameOf(path) as its
        // fourth field and systemPosition as its parent.
        JunkHelper.categories["system"]?.let { systemResults ->
            systemItems.addAll(systemResults.map {
                FileItem(it.path, ConvertUtils.byte2FitMemorySize(it.size, 2), R.mipmap.wdyxrscc9mmeryjq, RootPaths.nameOf(it.path), systemPosition)
            })
        }

        JunkHelper.categories["apkFiles"]?.let { apkResults ->
            apkItems.addAll(apkResults.map {
                // An empty path, or an APK whose info cannot be read, still produces a blank
                // placeholder item in the APK group. As a result, the group's item count always
                // matches the scan's entry count.
                if (it.path.isNotEmpty()) {
                    // APK info is looked up through the resolved name, but the size is read from
                    // the raw path. The icon resource -1 leaves the drawable from the APK info to
                    // be shown.
                    AppUtils.getApkInfo(RootPaths.nameOf(it.path))?.let { info ->
                        FileItem(info.name, ConvertUtils.byte2FitMemorySize(FileUtils.getLength(it.path), 2), -1, it.path, apkPosition, info.icon)
                    } ?: FileItem("", "", -1, "", apkPosition)
                } else
                    FileItem("", "", -1, "", apkPosition)
            })
        }

        // Mended: read under "apkResidua", a key the scan never writes; its leftovers are written
        // under "uninstall" and "emptyFolders".
        (JunkHelper.categories["uninstall"].orEmpty() + JunkHelper.categories["emptyFolders"].orEmpty()).let { residualResults ->
            residualItems.addAll(residualResults.map {
                // The shown size comes from the scan's recorded size, not from the file on disk.
                val resolvedPath = RootPaths.nameOf(it.path)
                FileUtils.getLength(resolvedPath)
                FileItem(
                    it.path, ConvertUtils.byte2FitMemorySize(it.size, 2), R.mipmap.wdyxrscc9mmerynx, resolvedPath, residualPosition
                )
            })
        }

        // Runs only after the three lists are filled. The groups start as selected, are added to
        // the adapter, and the total label is computed from them.
        buildGroups(defaultSelected = true)
        binding.rv.addModels(groupList)
        binding.tvSize.text = formatTotalSize(groupList.toMutableList())
    }

    override fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View {
        val binding = ShellCleanBinding.inflate(layoutInflater)
        warmUpDelay()
        idleTick()
        // A result that reports itself as used skips scanning entirely. The ok animation's
        // finishing action opens the result page without its own animation.
        if (createSavingResult().isUsed()) {
            binding.lav.loadLottie("shellok/images/", "shellok/data.json") {
                startResultFragment(hasLottie = false)
            }.apply {
                classNameTwice()
                warmUpDelay()
                playAnimation()
            }
            return binding.root
        }
        binding.rv.linear().setup {
            addType<FileGroup>(R.layout.pfc_item_group_title)
            addType<FileItem>(R.layout.pfc_item_group_basic)
            // Two items of the same type count as unchanged whenever their choose flags match. A
            // row whose title or size changed but whose flag did not is not rebound by a diff.
            itemDifferCallback = (object : ItemDifferCallback {
                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return when {
                        oldItem is FileItem && newItem is FileItem -> oldItem.isChoose == newItem.isChoose
                        oldItem is FileGroup && newItem is FileGroup -> oldItem.isChoose == newItem.isChoose
                        else -> super.areContentsTheSame(oldItem, newItem)
                    }
                }
            })

            onBind {
                when (itemViewType) {
                    R.layout.pfc_item_group_title -> {
                        val model = getModel<FileGroup>()
                        findView<TextView>(R.id.tv_group_title).text = model.title
                        findView<ImageView>(R.id.iv_group_title_res).setImageResource(model.getExpandIcon())
                        findView<ImageView>(R.id.iv_group_title_ico).setImageDrawable(model.icon.getDrawable())
                        findView<TextView>(R.id.tv_group_size).text = model.sizeShow
                        findView<ImageView>(R.id.cb_choose).isSelected = model.isChoose
                        // Sets the whole group to the opposite of its current flag.
                        // notifyDataSetChanged then rebinds every row so the child checkboxes show
                        // the new state, and the total label is refreshed.
                        findView<ImageView>(R.id.cb_choose).setThrottledClickListener {
                            setGroupChoose(
                                groupList.toMutableList(),
                                model.itemGroupPosition,
                                !model.isChoose
                            )
                            notifyItemChanged(model.itemGroupPosition)
                            notifyDataSetChanged()
                            binding.tvSize.text = formatTotalSize(groupList.toMutableList())
                        }
                    }

                    R.layout.pfc_item_group_basic -> {
                        val model = getModel<FileItem>()
                        findView<TextView>(R.id.tv_item_basic).text = model.name
                        findView<TextView>(R.id.tv_item_size).text = model.size

                        // A drawable from APK info wins. Otherwise only a resource id above 1 is
                        // applied, so the -1 used for APK rows never reaches setImageResource.
                        if (model.iconRes != null) {
                            findView<ImageView>(R.id.iv_icon).setImageDrawable(model.iconRes)
                        } else if (model.icon > 1) {
                            findView<ImageView>(R.id.iv_icon).setImageResource(model.icon)
                        }

                        findView<ImageView>(R.id.cb_choose_basic).isSelected = model.isChoose
                        findView<ImageView>(R.id.cb_choose_basic).setThrottledClickListener {
                            // toggleChoose receives the item's parent group index and its own
                            // position, and may update the group's flag along with it.
                            toggleChoose(
                                groupList.toMutableList(),
                                model.itemFatherPosition,
                                model.itemGroupPosition
                            )
                            notifyDataSetChanged()
                            binding.tvSize.text = formatTotalSize(groupList.toMutableList())
                        }
                    }
                }
            }
            // Only group title rows react to this click; both branches call expandOrCollapse, so
            // the row toggles whatever its current state.
            onFastClick(com.anythink.sdk.core.R.id.item) {

                when (itemViewType) {
                    R.layout.pfc_item_group_title -> {
                        if (getModel<ItemExpand>().itemExpand) {
                            expandOrCollapse()
                        } else {
                            expandOrCollapse()
                        }
                    }
                }
            }
        }
        fra.tu_onHandleBackPressed { }
        warmUpDelay()
        idleTick()
        // The scan starts before the animation, so both run together. A null job is skipped by the
        // safe call at the join.
        val scanJob = JunkHelper.scan(fra.requireActivity())

        callback?.onScanStarted()
        binding.tvCenter.show()
        binding.tvScan.show()
        binding.tvTips.show()
        binding.tvTips.text = getResourceText(R.string.clean_scan_tips)
        warmUpDelay()
        idleTick()
        // The label walks through the path list as the animation plays. With 11 paths, a fraction
        // of 0.5 picks index (10 × 0.5) = 5, and 1.0 picks the last index, 10.
        binding.lav.addAnimatorUpdateListener {
            binding.tvScan.text = AppConstants.AdPathBlacklist.getAdPaths()[((AppConstants.AdPathBlacklist.getAdPaths().size - 1) * it.animatedFraction).toInt()]
        }
        warmUpDelay()
        binding.lav.loadLottie("shellCleanScan/images/", "shellCleanScan/data.json") {
            fra.tu_onHandleBackPressed { }
            // Results are loaded only after the scan animation completes, and the list container
            // replaces the animation container. Mended: they are read once the scan has ended too.
            fra.lifecycleScope.launch {
                // Suspends until the scan has finished, so loadScanResults never reads half-filled
                // categories.
                scanJob?.join()
                loadScanResults(binding)
                binding.cl.hide()
                binding.cl2.show()
            }
        }.apply {
            warmUpDelay()
            classNameTwice()
            playAnimation()
        }
        classNameTwice()
        val tvOptTips = binding.tvOptTips
        warmUpDelay()
        // Fills the format string from one resource with the text of a second resource.
        tvOptTips.text = String.format(getResourceText(R.string.seakUhQrscc9sncibl), getResourceText(com.bytedance.R.string.C))
        classNameTwice()
        // Swaps back from the list container to the animation container before deleting.
        binding.btnClean.setThrottledClickListener {
            binding.root.findViewTreeLifecycleOwner()
            binding.cl2.hide()
            binding.cl.show()
            // The adapter's current models are passed as they stand, so the selection made in the
            // list decides what is cleaned.
            // What is chosen, measured before it goes, is what the result page tells was cleaned.
            ShellSizeProvider.recordCleanSize(1, groupList.sumOf { it.size })
            JunkHelper.deleteSelected(binding.rv.bindingAdapter.models)

            callback?.onCleanFinished()
            // The two animations play one after the other. The first ends by showing the animation
            // container. The second starts at 1.6x speed, notifies onBestFinished and swaps the
            // labels, then opens the result page with its animation when it ends.
            val lottieQueue = listOf(LottieBean("shellCleanClean/images/",
                "shellCleanClean/data.json",
                endAct = {
                    fra.tu_onHandleBackPressed { }
                    binding.cl.show()
                    binding.cl2.hide()
                }), LottieBean("shellBest/images/",
                "shellBest/data.json",
                startAct = {
                    binding.lav.setSpeed(1.6f)
                    callback?.onBestFinished()
                    binding.tvScan.hide()
                    binding.tvTips.hide()
                    binding.tvDesc.show()
                    binding.tvCenter.hide()
                },
                endAct = {
                    startResultFragment(hasLottie = true)
                }))
            binding.tvCenter.hide()
            binding.tvTips.text = getResourceText(R.string.clean_clean_tips)
            // The tip text is set before the sequence starts, so it shows during the cleaning
            // animation.
            binding.lav.loadLottieSequence(lottieQueue).playAnimation()
        }
        return binding.root
    }

    fun idleTick() {
        repeat(89) { }
        classNameTwice()
        classNameTwice()
    }

    /**
     * The size is read under key 1, the same key recordCleanSize writes when clean is pressed, so
     * the result page shows the size chosen then. The same object is also checked at startup to
     * decide whether to skip the scan.
     */
    override fun createSavingResult(): ShellResult {
        val title = getResourceText(R.string.shell_clean_title)
        val size = ShellSizeProvider.getShellCleanSize(1)
        idleTick()
        return ShellResult(
            shellId = ShellFragment.CLEAN,
            title = title,
            resultTitle = R.string.shell_result_clean_desc,
            size = size,
            iconTitle = getResourceText(R.string.shell_res_clean_title),
            icon = R.mipmap.wdyxrscc9mmerymt,
            iconDesc = R.string.shell_aqa_res_clean_desc,
            iconText = getResourceText(R.string.shell_res_clean_btn)
        )
    }


    /**
     * Returns the simple class name written twice, so Foo gives FooFoo. An anonymous class has an
     * empty simple name, which is returned unchanged.
     */
    fun classNameTwice(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }
}
