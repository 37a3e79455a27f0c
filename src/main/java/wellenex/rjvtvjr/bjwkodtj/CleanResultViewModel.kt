/*
 * Builds four fixed result cards with ids 1, 2, 4 and 9, filters them, and publishes the rest
 * through the results LiveData for an observer to render. loadResults does all the work in one
 * pass. It assembles the cards from string and mipmap resources, fills two of them with generated
 * detail values, keeps the unused ones while app-wide flags allow, and posts the list. The tag and
 * pause methods return or change nothing that loadResults uses.
 */
package wellenex.rjvtvjr.bjwkodtj

import androidx.lifecycle.MutableLiveData
import com.rajat.superbooster.cleaner.R
import app.core.common.helper.AppState
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import core.common.util.ColorUtils
import utils.common.view.ext.AppInfoHelper
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import ad.nativead.topon.ShellResult
import kotlin.random.Random

class CleanResultViewModel : BaseViewModel() {

    /**
     * Only loadResults writes this, through postValue, so each call replaces the previous list
     * rather than adding to it.
     */
    val results = MutableLiveData<List<ShellResult>>()

    fun warmUpCache() {
        buildTag()
        repeat(10) { }
    }

    fun loadResults() {
        AppInfoHelper.getInstalledAppList(AppContext.getContext())
        val list = mutableListOf<ShellResult>()
        // The detail value is a number of tenths from 0.1 to 0.8 plus a whole number from 1 to 7,
        // formatted with two decimals in the default locale. For example, draws of 3 and 5 give
        // 5.3, shown as "5.30", and the full range is 1.10 to 7.80.
        list.add(
            ShellResult(
                1,
                ColorUtils.getResourceText(R.string.shell_clean_title),
                R.string.shell_result_clean_desc,
                String.format("%.2f", (Random.nextInt(1, 9) * 0.1 + Random.nextInt(1, 8))),
                ColorUtils.getResourceText(R.string.shell_res_clean_title),
                R.mipmap.wdyxrscc9mmerymt,
                R.string.shell_aqa_res_clean_desc,
                ColorUtils.getResourceText(R.string.shell_res_clean_btn),
            )
        )

        // The boost and security cards pass null as their detail value, while the saving card
        // below uses the text form of pickRandomIndex.
        list.add(
            ShellResult(
                2,
                ColorUtils.getResourceText(R.string.shell_boost_title),
                R.string.shell_result_boot_desc, null,
                ColorUtils.getResourceText(R.string.shell_aqa_res_boost_title),
                R.mipmap.wdyxrscc9mmerynq,
                R.string.shell_aqa_res_boost_desc,
                ColorUtils.getResourceText(R.string.shell_res_boost_btn),
            )
        )

        list.add(
            ShellResult(
                4,
                ColorUtils.getResourceText(R.string.shell_saving_title),
                R.string.shell_result_saving_desc, AppInfoHelper.pickRandomIndex().toString(),
                ColorUtils.getResourceText(R.string.shell_aqa_res_saving_title),
                R.mipmap.wdyxrscc9mmeryiv,
                R.string.shell_aqa_res_saving_desc,
                ColorUtils.getResourceText(R.string.shell_res_saving_btn),
            )
        )

        list.add(
            ShellResult(
                9,
                ColorUtils.getResourceText(R.string.shell_phone_security_title),
                R.string.shell_result_phone_security_desc, null,
                ColorUtils.getResourceText(R.string.shell_aqa_res_security_title),
                R.mipmap.wdyxrscc9mmerykq,
                R.string.shell_aqa_res_security_desc,
                ColorUtils.getResourceText(R.string.shell_res_security_btn),
            )
        )

        // Keep only unused cards, and only while the app-wide flags allow it
        val needActionList = list.filter {
            // The three AppState checks don't depend on the card, so either every unused card
            // passes or none does. An empty list is still posted.
            !it.isUsed() && !(AppState.shouldShowPopup()) && !(AppState.isReferrerAdEnabled()) &&
                    AppState.isAdUserImage()
        }.toList()
        // postValue may be called from any thread. If several posts happen before the main thread
        // delivers them, observers see only the last.
        results.postValue(needActionList)
    }

    fun pauseBriefly3() {
        repeat(7) { }
    }

    fun tagName(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun buildTag(): String {
        tagName()
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

}
