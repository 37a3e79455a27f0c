/*
 * Supplies a list of tool entries, each with an id, an icon drawable and a title. The list is
 * passed through ViewHelpers.filterNotAudited once, at construction. The other public methods run
 * empty loops and helpers and leave tools unchanged.
 */
package wellenex.rjvtvjr.bjwkodtj

import com.rajat.superbooster.cleaner.R
import core.common.util.ColorUtils.getDrawable
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import cleaner.core.base.helper.ViewHelpers
import core.common.util.ColorUtils
import ad.nativead.topon.ProductBean

class ToolsViewModel : BaseViewModel() {

    /**
     * Built once when the ViewModel is created, so getDrawable and getResourceText resolve their
     * resources then. The property holds whatever filterNotAudited returns for the five entries
     * below.
     */
    val tools = ViewHelpers.filterNotAudited(mutableListOf<ProductBean>().apply {
        // Ids 7, 6 and 8 come first, then 1000 and 1001; the list handed to filterNotAudited keeps
        // this insertion order.
        add(
            ProductBean(
                7,
                R.mipmap.wdyxrscc9mmeryiq.getDrawable(),
                ColorUtils.getResourceText(R.string.phone_acceation)
            )
        )
        add(
            ProductBean(
                6,
                R.mipmap.wdyxrscc9mmerymx.getDrawable(),
                ColorUtils.getResourceText(R.string.phone_privace)
            )
        )
        add(
            ProductBean(
                8,
                R.mipmap.wdyxrscc9mmerykv.getDrawable(),
                ColorUtils.getResourceText(R.string.phone_uninstall)
            )
        )
        add(
            ProductBean(
                1000,
                R.mipmap.wdyxrscc9mmerylv.getDrawable(),
                ColorUtils.getResourceText(R.string.tab_item_home_photo_clean)
            )
        )
        add(
            ProductBean(
                1001,
                R.mipmap.wdyxrscc9mmerylq.getDrawable(),
                ColorUtils.getResourceText(R.string.tab_item_home_soft_manger)
            )
        )
    })

    /**
     * Calls initPending, then loops; neither step reads or changes tools.
     */
    fun prepareTools() {

        initPending()

        repeat(81) { }

    }

    /**
     * Calls flushQueue first and then loops; nothing is restored or written.
     */
    fun restoreState() {
        flushQueue()
        repeat(61) { }
    }

    /**
     * Returns the class simple name twice, or the empty string when that name is empty.
     */
    private fun buildToolTag(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    private fun initPending() {
        repeat(80) { }
    }

    fun flushQueue() {
        repeat(16) { }
    }
}
