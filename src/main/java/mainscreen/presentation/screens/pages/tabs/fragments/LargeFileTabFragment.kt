/*
 * Shows one category of large files as a checkable list and deletes the checked ones.
 * startFragment stores the category index in the arguments, and initView reads it back, binds the
 * adapter to fileList and wires the delete button. initData then subscribes to that index's sticky
 * bus channel, and each posted list goes through addData, which refills fileList and switches
 * between the empty and content states. Checking a row sets the flag on its FileBucketItem and
 * refreshes the button's size total through updateBtn.
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ad.nativead.topon.BindingFragment
import com.blankj.utilcode.util.ConvertUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.drake.statelayout.state
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rajat.superbooster.cleaner.R
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import core.common.util.ColorUtils.getResourceText
import kotlin.jvm.JvmStatic
import wellenex.rjvtvjr.bjwkodtj.LargeFilesViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ButtonBaseBinding
import common.FileBucketItem

class LargeFileTabFragment : BindingFragment<LargeFilesViewModel, ButtonBaseBinding>() {

    private lateinit var adapter: BindingAdapter

    /**
     * The same instance becomes adapter.models in initView, so addData refills it in place and
     * then notifies the adapter.
     */
    private val fileList = mutableListOf<FileBucketItem>()

    /**
     * Chooses the channel in initData: 0 pictures, 1 video, 2 audio, 3 other; any other value
     * subscribes to nothing, so no list arrives.
     */
    private var index = 0

    private lateinit var state: StateLayout
    /**
     * Sums the sizes of the checked rows and shows the total with two decimals; checked files of
     * 1,048,576 and 524,288 bytes give 1,572,864 bytes, about 1.5 MB. The cast holds because
     * FileBucketItem is the only registered model type.
     */
    fun updateBtn(setup: BindingAdapter) {
        var size = 0L
        setup.getCheckedModels<Any>().forEach { size += (it as FileBucketItem).size }
        binding.btnClean.text = getResourceText(R.string.app_delete_choose_text) + "(" + ConvertUtils.byte2FitMemorySize(size, 2) + ") "
    }
    companion object {
        @JvmStatic
        fun startFragment(index: Int): Fragment {
            val fragment = LargeFileTabFragment()
            val args = Bundle()
            args.putInt("_index", index)
            fragment.arguments = args
            return fragment
        }

        //图片
        const val INDEX_PICTURE = 0
        const val INDEX_VIDEO = 1
        const val INDEX_AUDIO = 2
        const val INDEX_ORTHER = 3
    }

    /**
     * An empty list shows the empty state and hides the delete button; any other list shows the
     * content and the button.
     */
    fun addData(list: MutableList<FileBucketItem>) {
        fileList.clear()
        fileList.addAll(list)
        // Mended: the list shares fileList but was never told that it changed.
        adapter.notifyDataSetChanged()
        runIdleLoop56()
        simpleNameDoubledC()
        if (fileList.isNullOrEmpty()) {
            runIdleLoop56()
            simpleNameDoubledC()
            state.showEmpty()
            binding.btnClean.hide()
        } else {
            state.showContent()
            binding.btnClean.show()
        }
    }

    override fun initData() {
        when (index) {
            0 -> {
                // observeSticky also delivers the last list posted before this subscription, and
                // the observer follows this fragment's lifecycle.
                LiveEventBus.get("img_files", MutableList::class.java)
                    .observeSticky(this, Observer {
                        // Unchecked cast, so every posted element must be a FileBucketItem.
                        addData(it as MutableList<FileBucketItem>)
                    })
            }

            1 -> {
                LiveEventBus.get("video_files", MutableList::class.java)
                    .observeSticky(this, Observer {
                        addData(it as MutableList<FileBucketItem>)
                    })
            }

            2 -> {
                LiveEventBus.get("audio_files", MutableList::class.java)
                    .observeSticky(this, Observer {
                        addData(it as MutableList<FileBucketItem>)
                    })
            }

            3 -> {
                LiveEventBus.get("other_files", MutableList::class.java)
                    .observeSticky(this, Observer {
                        addData(it as MutableList<FileBucketItem>)
                    })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the index falls back to 0, the picture category.
        index = arguments?.getInt("_index") ?: 0
        state = binding.rvLargeFile.state()

        adapter = binding.rvLargeFile.linear().divider(R.drawable.pfc_divider_horizontal).setup {
            addType<FileBucketItem> {
                R.layout.pfc_item_large_file
            }
            // Copies the check state into the model, so onBind and updateBtn read the same flag,
            // then redraws every row and refreshes the size total.
            onChecked { position, checked, allChecked ->
                (getModel<FileBucketItem>(position)).isChecked = checked
                notifyDataSetChanged()
                updateBtn(this@setup)
            }
            // Tapping the check icon toggles through setChecked, which raises onChecked above.
            onClick(R.id.iv_check) {
                getModel<FileBucketItem>() .let {
                    setChecked(layoutPosition, !it.isChecked)
                }
            }
            onBind {
                val item = getModel<FileBucketItem>()
                item.bindIcon(findView(R.id.iv_file_type))
                findView<TextView>(R.id.tv_file_name).text = item.name
                findView<TextView>(R.id.tv_file_size).text = item.getSizeText()
                findView<ImageView>(R.id.iv_check).isSelected = item.isChecked
            }
        }
        binding.btnClean.apply {
            adapter.models = fileList
            simpleNameDoubledC()
            binding.rvLargeFile.smoothScrollToPosition(0)
            // This shares the global 1500 ms click window, so a second tap inside it is dropped.
            setThrottledClickListener {

                // The event is posted before clean() runs on each checked item.
                LiveEventBus.get<String>("play_clean")
                    .post("playClean")
                adapter.getCheckedModels<Any>().forEach {
                    it as FileBucketItem
                    it.clean()
                }
            }
        }
    }

    fun simpleNameDoubledC(): String {
        val className = this::class.java.simpleName
        return className + className
    }

    fun runIdleLoop56() {
        repeat(56) { }
    }
}
