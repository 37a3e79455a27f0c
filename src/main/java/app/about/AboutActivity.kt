/*
 * Builds an about screen whose title opens the Mobile Ads ad inspector only while Logger is
 * enabled, and whose version label shows a fixed version string. Taps on the logo are counted in
 * clickCount. The tenth tap configures Logger, stores a flag through DataStoreExt and appends
 * key:value diagnostic lines to the version label. It then asks for storage permission and creates
 * a directory under external storage. The companion's launch opens the screen from the application
 * context.
 */
package app.about

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.Signature
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.PathUtils
import com.bytedance.R
import com.google.android.gms.ads.MobileAds
import storage.common.base.data.prefs.DataStoreExt
import cleaner.app.ui.vm.EmptyViewModel
import cleaner.app.ui.databinding.AboutPageBaseBinding
import java.security.MessageDigest
import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import app.ads.AdUtils
import app.ads.AppConstants
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.Logger
import kotlin.Pair

class AboutActivity : BindingViewActivity<EmptyViewModel, AboutPageBaseBinding>() {
	/**
	 * Logo tap counter, changed only by onLogoClick; the value 100 marks that the diagnostics have
	 * already been shown.
	 */
	var clickCount = 0

	override fun initView(savedInstanceState: Bundle?) {
		binding.title.initTitle(
			ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.more_about)
		)
		getDoubledSimpleName()
		binding.title.setThrottledClickListener {
			// Returning early keeps taps on the title inert unless Logger reports it is enabled.
			if (!Logger.isEnabled()) return@setThrottledClickListener
			MobileAds.openAdInspector(AppContext.getContext(), AdInspectorListener.INSTANCE)
		}
		binding.tvVersion.setText(
			ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.about_version) + " 2.2.5.0"
		)
	}

	private fun checkWifiStatePermission() {
		val permission = android.Manifest.permission.ACCESS_WIFI_STATE
		if (checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return
	}

	private fun checkInternetPermission() {
		val permission = android.Manifest.permission.INTERNET
		if (checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return
	}

	override fun initData() {
		binding.ivLogo.setOnClickListener { view ->  onLogoClick(view) }
	}

	// From the tenth tap on the logo on, diagnostic info is appended once to the version text
	private fun onLogoClick(view: View?) {
		clickCount++
		if (clickCount in 10..99) {
			Logger.configure("xLog", true)
			DataStoreExt.put("open_8g", true)
			binding.tvVersion.appendPairs(
				AdUtils.pairOf("packageName", AppUtils.getAppPackageName()),
				AdUtils.pairOf("appName",  ColorUtils.getResourceText(R.string.C)),
				AdUtils.pairOf(
					"Version",
					"2.2.5.0,2020500"
				),
				AdUtils.pairOf(
					"Privacy", ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.privacy_policy_html)
				),
				AdUtils.pairOf("TermUse", ColorUtils.getResourceText(com.rajat.superbooster.cleaner.R.string.term_of_use_html)),
				AdUtils.pairOf("language", LanguageUtils.getSystemLanguage().language),
				AdUtils.pairOf("fbsign", getKeyHash()),
				AdUtils.pairOf(
					"8gname", PathUtils.getExternalStoragePath() + "/" + AppConstants.AppIdentity.keyPrefix
				)
			)
			afterInfoShown()
			// Taps 1 to 9 stay below the range and tap 10 enters it. Jumping to 100 means tap 11
			// makes 101, which is outside 10..99, so this block never runs again.
			clickCount = 100
			// The directory is created only when the callback reports granted; on denial it is
			// skipped, but the appended text stays.
			PermissionHelper.requestStorage(AppContext.getContext()) { granted ->
				if (!granted) return@requestStorage
				FileUtils.createOrExistsDir(
					PathUtils.getExternalStoragePath() + "/" + AppConstants.AppIdentity.keyPrefix
				)
			}
		}
	}

	/**
	 * Hashes the first app signature's bytes with the "SHA" digest and returns it as Base64. A
	 * null signature list throws at !!, and that or any other exception ends in the empty string.
	 */
	private fun getKeyHash(): String {
		try {
			val signatures = AppUtils.getAppSignatures()!!
			if (signatures.size > 0) {
				val signature: Signature = signatures[0]
				val md = MessageDigest.getInstance("SHA")
				md.update(signature.toByteArray())
				val digest = md.digest()
				Logger.logVerboseTagged("KeyHash:", Base64.encodeToString(digest, Base64.DEFAULT))
				// Base64.DEFAULT ends its output with a newline, so the fbsign line is followed by
				// an extra blank line.
				return Base64.encodeToString(digest, Base64.DEFAULT)
			}
		} catch (e: Exception) {
		}
		return ""
	}

	private fun afterInfoShown() {
	}

	fun warmUp() {
		repeat(99) { }
		idleWait()
	}

	private fun idleWait() {
		repeat(47) { }
	}

	/**
	 * Walks the app's tasks, skipping any without task info, and stops at the first whose top
	 * activity has this class's name.
	 */
	fun checkTaskTop() {

		val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
		if (manager == null) {
			return
		}
		val appTasks = manager.appTasks
		for (task in appTasks) {
			val info = task.taskInfo ?: continue
			val top = info.topActivity
			if (top != null && javaClass.name == top.className) {
				return
			}
		}
	}

	/**
	 * Appends each pair as "key:value" plus a newline. Nothing precedes the first pair, so it
	 * follows the existing version text on the same line.
	 */
	fun TextView.appendPairs(vararg pair: Pair<String, String>) {
		for (p in pair) {
			append(p.first)
			append(":")
			append(p.second)
			append("\n")
		}
	}

	/**
	 * For example, "AboutActivity" becomes "AboutActivityAboutActivity"; an empty name is returned
	 * as is.
	 */
	fun getDoubledSimpleName(): String {
		val base = javaClass.simpleName
		return if (base.isEmpty()) base else base + base
	}

	companion object {
		fun launch() {
			val context = AppContext.getContext()
			val intent = Intent(context, AboutActivity::class.java)
			// Started from the application context, which needs a task flag (Android 9+ throws without it).
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}
}
