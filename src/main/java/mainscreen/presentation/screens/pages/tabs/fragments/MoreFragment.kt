/*
 * Builds the settings page, where each of four rows gets a click listener that opens another
 * screen. Two rows open WebActivity with two string resources resolved at tap time; the others
 * open the language screen or the about screen.
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.os.Bundle
import app.about.AboutActivity
import app.about.LanguageActivity
import app.about.WebActivity
import cleaner.app.ui.databinding.SettingsBinding
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.BindingFragment
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import wellenex.rjvtvjr.bjwkodtj.CleanResultViewModel

class MoreFragment : BindingFragment<CleanResultViewModel, SettingsBinding>() {
    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            stvUser.setThrottledClickListener {
                // The terms and privacy rows both open WebActivity and differ only in the two
                // string resources passed.
                WebActivity.start(
                    requireActivity(),
                    ColorUtils.getResourceText(R.string.term_of_use_html),
                    ColorUtils.getResourceText(R.string.more_user_terms)
                )
            }
            stvPrivacy.setThrottledClickListener {
                WebActivity.start(
                    requireActivity(),
                    ColorUtils.getResourceText(R.string.privacy_policy_html),
                    ColorUtils.getResourceText(R.string.more_privacy)
                )
            }
            stvLanguage.setThrottledClickListener {
                // The language and about screens are launched without passing this fragment's
                // activity.
                LanguageActivity.Launcher.launchLanguageActivity()
            }
            stvAbout.setThrottledClickListener {
                AboutActivity.launch()
            }
        }
    }

}
