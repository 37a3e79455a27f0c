/*
 * Collects the app's shared string keys, asset paths, notification ids, server URLs, ad unit ids,
 * a list of folder paths and numeric limits in nested singleton objects. Most entries are
 * compile-time constants, but ServerUrls, AdUnitIds and AppIdentity compute some fields when each
 * object is first accessed. AdUnitIds picks an AdConfig from the brand code and AppState's ad
 * platform. It then resolves each ad unit id by preferring a server value from AppState.getAdId
 * and otherwise using a test id or the configured one. ServerUrls reads AdUnitIds.isTestMode and
 * AppIdentity reads AdUnitIds.adConfig, so reaching either one first initializes AdUnitIds, and
 * AppState must be able to answer at that moment.
 */
package app.ads

import com.rajat.superbooster.cleaner.R
import ads.manager.SignUtils
import app.core.common.helper.AppState
import core.common.util.ColorUtils

/**
 * Each nested object is initialized on its own, on first access, rather than with AppConstants.
 * Only the non-const fields run code, and those in ServerUrls, AdUnitIds and AppIdentity are
 * computed once and then kept.
 */
object AppConstants {

    /**
     * Plain string tags mixing event names with five file-category tags (other, video, audio,
     * image, all); they match only by exact value, so a changed string no longer matches its old
     * uses.
     */
    object EventNames {
        const val showDialogEvent = "event_show_dialog"
        const val updateHomeTabEvent = "event_update_home_tab"
        const val packageRemovedEvent = "event_package_removed"
        const val playCleanEvent = "play_clean"
        const val otherFilesType = "other_files"
        const val videoFilesType = "video_files"
        const val audioFilesType = "audio_files"
        const val imgFilesType = "img_files"
        const val allFilesType = "all_files"
        const val noGoEvent = "event_no_go"
        const val installParamsEvent = "event_install_params"
    }

    /**
     * Storage key names; renaming a string here makes any value already saved under the old name
     * unreachable through the new key.
     */
    object PrefKeys {
        const val devIdKey = "dev_id"
        const val uuidKey = "uuid"
        const val saveLanguageKey = "save_language"
        const val isFirstRunKey = "is_first_run"
        const val firstLaunchTimeKey = "first_launch_time"
        const val open8gKey = "open_8g"
        const val saveTimeKey = "save_time_"
        const val saveConfKey = "save_conf"
        const val userImgKey = "user_img"
        const val saveImageKey = "save_image"
        const val popToSplashKey = "pop_to_splash"
        const val closePopProbabilityKey = "close_pop_probability"
        const val popProbabilityKey = "pop_probability"
        const val returnProbabilityKey = "return_probability"
        const val popFinishKey = "pop_finsh"
        const val taijiCacheKey = "taiji_troas_cache"
        const val lastUseAppListKey = "last_use_app_list"
        const val referrerDataKey = "referrer_data"
        const val refererDataPrefixKey = "referer_data_"
        const val pushRefererCountKey = "push_referer_count"
        const val pushReferrerDataKey = "push_referrer_data"
        const val gaidKey = "gaid"
    }

    object PopKeys {
        const val popDailyKey = "pop_daily"
        const val popSpeedKey = "pop_speed"
        const val popWifiKey = "pop_wifi"
        const val popUnchargeKey = "pop_uncharge"
        const val popChargeKey = "pop_charge"
        const val popUninstallKey = "pop_uninstall"
        const val popInstallKey = "pop_install"
        const val popLowPowerKey = "pop_low_power"
        const val popRandomKey = "pop_rondam"
        const val tabHomeExploreKey = "tab_home_explore"
        const val tabHomeBoostKey = "tab_home_boost"
        const val tabHomeCoolKey = "tab_home_cool"
        const val tabHomeCleanKey = "tab_home_clean"
    }

    object ShellKeys {
        const val shellCleanSizeKey = "shell_clean_size"
    }

    /**
     * Relative paths mostly come in pairs under one folder: a data.json file and an images/
     * directory whose trailing slash lets a file name be appended directly.
     */
    object FilePaths {
        const val shellCleanScanData = "shellCleanScan/data.json"
        const val shellCleanCleanData = "shellCleanClean/data.json"
        const val popCleanData = "popClean/data.json"
        const val popCleanImages = "popClean/images/"
        const val guideScanData = "guideScan/data.json"
        const val guideScanImages = "guideScan/images/"
        const val guideCleanData = "guideClean/data.json"
        const val guideCleanImages = "guideClean/images/"
        const val clipboardScanData = "clipboardScan/data.json"
        const val clipboardScanImages = "clipboardScan/images/"
        const val clipboardCleanData = "clipboardClean/data.json"
        const val clipboardCleanImages = "clipboardClean/images/"
        const val homeExploreData = "homeExplore/data.json"
        const val homeExploreImages = "homeExplore/images/"
        const val homeCoolerData = "homeCoocler/data.json"
        const val homeCoolerImages = "homeCoocler/images/"
        const val audioCleanData = "audioClean/data.json"
        const val audioCleanImages = "audioClean/images/"
        const val homeBoostData = "homeBoost/data.json"
        const val homeBoostImages = "homeBoost/images/"
        const val homeCleanData = "homeClean/data.json"
        const val homeCleanImages = "homeClean/images/"
        const val imgScanData = "imgScan/data.json"
        const val imgScanImages = "imgScan/images/"
        const val imgCleanData = "imgClean/data.json"
        const val imgCleanImages = "imgClean/images/"
        const val contactScanData = "contactScan/data.json"
        const val contactScanImages = "contactScan/images/"
        const val contactCleanData = "contactClean/data.json"
        const val contactCleanImages = "contactClean/images/"
        const val videoScanData = "videoScan/data.json"
        const val videoScanImages = "videoScan/images/"
        const val videoCleanData = "videoClean/data.json"
        const val videoCleanImages = "videoClean/images/"
        const val apkResidualScanData = "apkResidualScan/data.json"
        const val apkResidualScanImages = "apkResidualScan/images/"
        const val apkResidualCleanData = "apkResidualClean/data.json"
        const val apkResidualCleanImages = "apkResidualClean/images/"
        const val apkUninstallScanData = "apkUninstallScan/data.json"
        const val apkUninstallScanImages = "apkUninstallScan/images/"
        const val shellOkData = "shellok/data.json"
        const val shellOkImages = "shellok/images/"
        const val shellNetSpeedData = "shellNetSpeed/data.json"
        const val shellNetSpeedImages = "shellNetSpeed/images/"
        const val shellBestData = "shellBest/data.json"
        const val shellBestImages = "shellBest/images/"
        const val shellSavingScanData = "shellSavingScan/data.json"
        const val shellSavingScanImages = "shellSavingScan/images/"
        const val shellSavingCleanData = "shellSavingClean/data.json"
        const val shellSavingCleanImages = "shellSavingClean/images/"

        /**
         * Some entries from here on repeat earlier strings exactly: shellOkDataAlt equals
         * shellOkData, shellOkImagesAlt equals shellOkImages, and the audioClean pair matches too,
         * so either name reaches the same path.
         */
        const val shellOkDataAlt = "shellok/data.json"
        const val shellOkImagesAlt = "shellok/images/"
        const val shellCleanCleanImages = "shellCleanClean/images/"
        const val shellSpeedCleanData = "shellSpeedClean/data.json"
        const val shellSpeedCleanImages = "shellSpeedClean/images/"
        const val audioCleanDataAlt = "audioClean/data.json"
        const val audioCleanImagesAlt = "audioClean/images/"
        const val shellCoolerCleanData = "shellCoolerClean/data.json"
        const val shellCoolerCleanImages = "shellCoolerClean/images/"
        const val shellCleanScanImages = "shellCleanScan/images/"
        const val shellSpeedScanData = "shellSpeedScan/data.json"
        const val shellSpeedScanImages = "shellSpeedScan/images/"
        const val shellCoolerScanData = "shellCoolerScan/data.json"
        const val shellCoolerScanImages = "shellCoolerScan/images/"
    }

    /**
     * Touching any field here first initializes AdUnitIds through isTestMode, which in turn
     * queries AppState.
     */
    object ServerUrls {
        /**
         * Read once from resources when ServerUrls initializes; the URLs below are built by plain
         * concatenation, so this text must already end with the path separator.
         */
        private val baseUrl = ColorUtils.getResourceText(R.string.base_url)

        /**
         * In test mode, replace changes every dot, not only the first, so a base of "a.b.c/" would
         * become "atest.btest.c/" before "common/config" is appended. With isTestMode false, the
         * plain base is used.
         */
        var configUrl: String = if (AdUnitIds.isTestMode) {
            baseUrl.replace(".", "test.") + "common/config"
        } else {
            baseUrl + "common/config"
        }

        /**
         * Same scheme as configUrl with a different path; both are vars, so later reassignment
         * replaces the value computed here.
         */
        var userImageUrl = if (AdUnitIds.isTestMode) {
            baseUrl.replace(".", "test.") + "userimage/get"
        } else {
            baseUrl + "userimage/get"
        }


        /**
         * Taken straight from its own resource, with no test-mode variant.
         */
        var tagUrl =  ColorUtils.getResourceText(R.string.tag_url)
    }

    object ChannelIds {
        const val channel201Id = "201"
        const val channel202Id = "202"
    }

    /**
     * Android replaces a posted notification that shares an id (and tag) with an earlier one, so
     * these numeric ids must stay distinct from each other.
     */
    object NotificationIds {
        // 超级通知栏
        const val superNotificationId = 20086

        const val superChannelName = "SUPER"
        const val customBarChannel = "CustomNotificationBar"

        // 弹窗通知
        const val popNotificationIdA = 20020
        /**
         * Separate from popNotificationIdA, so notifications posted under A and B do not replace
         * one another.
         */
        const val popNotificationIdB = 20023

        const val superPopChannel = "SUPER_POP"
        const val popBarChannel = "PopNotificationBar"

        // 操作
        const val clearActionName = "mClearAction"
        const val phoneAccelerationActionName = "mPhoneAccelerationAction"
        const val temperatureActionName = "mTemperatureAction"
        const val superPowerSavingActionName = "mSuperPowerSavingAction"
        const val moreActionName = "mMoreAction"
    }

    /**
     * Fields initialize top to bottom: isTestMode, brandCode, adConfig, then the resolved ids.
     * resolveUnitId reads adConfig, so adConfig must stay declared above the id fields, or it
     * would still be null while they are computed.
     */
    object AdUnitIds {
        const val SOURCE_DEFAULT: Int = 1
        const val SOURCE_ALT: Int = 2

        /**
         * In test mode, resolveUnitId hands out these four ids for ad platform 1 and the four
         * below for platform 2.
         */
        const val testSplashId = "ca-app-pub-3940256099942544/3419835294"          // 测试开屏ID
        const val testNativeId = "ca-app-pub-3940256099942544/2247696110"          // 测试原生广告ID
        const val testInterstitialId = "ca-app-pub-3940256099942544/1033173712"    // 测试插屏ID
        const val testBannerId = "ca-app-pub-3940256099942544/6300978111"          // 测试横幅ID
        /**
         * Platform 2 shares ids across slots: this one serves every interstitial key (splash_int,
         * after_scan_int, after_click_int, function_int), and testHomeBannerId serves both banner
         * keys.
         */
        const val testAfterClickIntId = "YOUR_TEST_INTERSTITIAL_ID"       // 平台2测试插屏ID
        const val testHomeBannerId = "YOUR_TEST_BANNER_ID"          // 平台2测试横幅ID
        const val testNativeAltId = "YOUR_TEST_NATIVE_ID"               // 平台2测试原生广告ID
        const val testSplashIntId = "YOUR_TEST_SPLASH_ID"           // 平台2测试开屏ID

        const val adCode101 = "101"      // 广告位编号常量
        const val adCode102 = "102"
        const val adCode103 = "103"
        const val adCode104 = "104"
        const val adCode105 = "105"
        const val adCode106 = "106"
        const val adCode107 = "107"
        const val adCode108 = "108"
        const val adCode109 = "109"
        const val adCode110 = "110"

        // 服务器广告参数 名
        const val splashKey = "splash"
        /**
         * Each of these names is both the key passed to AppState.getAdId and a branch of the when
         * in resolveUnitId, so renaming one changes both the server lookup and the fallback taken.
         */
        const val splashInterstitialId = "splash_int"
        const val afterScanNatKey = "after_scan_nat"
        const val afterScanInterstitialId = "after_scan_int"
        const val afterClickIntKey = "after_click_int"
        const val functionIntKey = "function_int"
        const val resultPageNatKey = "result_page_nat"
        /**
         * resolveUnitId has no branch for this key, so for it only a non-blank server value can
         * produce a non-empty id.
         */
        const val adsCleanChooseNativeKey = "ads_clean_choose_native"
        const val homeBannerKey = "home_banner"
        const val functionBannerKey = "function_banner"


        // 是否使用测试广告ID
        val isTestMode = false

        // 应用编码
        val brandCode: String = "sb"
        /**
         * With brandCode fixed to "sb", this is true, so adConfig takes the first branch; the "pf"
         * and final branches apply only if brandCode changes.
         */
        private fun isSbBrand() = "sb" == brandCode

        /**
         * Used for appId and appKey only when isTestMode is true.
         */
        val testAppId: String = "YOUR_TEST_APP_ID"
        val testAppKey: String = "YOUR_TEST_APP_KEY"
        /**
         * Chosen once at initialization from brandCode, then from AppState.getAdPlatform(): 1, 2,
         * or any other value. For example, brand "sb" with platform 1 picks the set whose appId
         * and appkey are empty. A platform change after this point does not rebuild it.
         */
        val adConfig: AdConfig = if (isSbBrand()) {
            when (AppState.getAdPlatform()) {
                // Platform 1 sets pass empty strings for appId and appkey, so outside test mode
                // AdUnitIds.appId and appKey below end up empty for that platform.
                1 -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY", "", "",
                    "YOUR_SB_ADMOB_SPLASH_ID" , "YOUR_SB_ADMOB_SPLASH_INT_ID" , "YOUR_SB_ADMOB_AFTER_SCAN_INT_ID" , "YOUR_SB_ADMOB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_ADMOB_FUNCTION_INT_ID", "YOUR_SB_ADMOB_RESULT_PAGE_NAT_ID" , "YOUR_SB_ADMOB_HOME_BANNER_ID" , "YOUR_SB_ADMOB_SHELL_BANNER_ID"
                )
                2 -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY",
                    "YOUR_SB_APP_ID", "YOUR_APP_KEY",
                    "YOUR_SB_SPLASH_ID", "YOUR_SB_SPLASH_INT_ID" , "YOUR_SB_AFTER_SCAN_INT_ID" , "YOUR_SB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_FUNCTION_INT_ID","YOUR_SB_RESULT_PAGE_NAT_ID", "YOUR_SB_HOME_BANNER_ID" , "YOUR_SB_SHELL_BANNER_ID"
                )
                else -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY", "YOUR_SB_APP_ID", "YOUR_APP_KEY",
                    "YOUR_SB_SPLASH_ID", "YOUR_SB_SPLASH_INT_ID" , "YOUR_SB_AFTER_SCAN_INT_ID" , "YOUR_SB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_FUNCTION_INT_ID","YOUR_SB_RESULT_PAGE_NAT_ID", "YOUR_SB_HOME_BANNER_ID" , "YOUR_SB_SHELL_BANNER_ID"
                )
            }
        } else if ("pf" == brandCode) {
            when (AppState.getAdPlatform()) {
                1 -> AdConfig(
                    "YOUR_PF_HP_APP_ID", "YOUR_PF_HP_APP_KEY", "", "",
                    "YOUR_PF_ADMOB_SPLASH_ID" , "YOUR_PF_ADMOB_SPLASH_INT_ID" , "YOUR_PF_ADMOB_AFTER_SCAN_INT_ID" , "YOUR_PF_ADMOB_AFTER_CLICK_INT_ID" ,
                    "YOUR_PF_ADMOB_FUNCTION_INT_ID", "YOUR_PF_ADMOB_RESULT_PAGE_NAT_ID" , "YOUR_PF_ADMOB_HOME_BANNER_ID" , "YOUR_PF_ADMOB_SHELL_BANNER_ID"
                )
                2 -> AdConfig(
                    "YOUR_PF_HP_APP_ID", "YOUR_PF_HP_APP_KEY", "YOUR_PF_APP_ID", "YOUR_APP_KEY",
                    "YOUR_PF_SPLASH_ID","YOUR_PF_SPLASH_INT_ID","YOUR_PF_AFTER_SCAN_INT_ID", "YOUR_PF_AFTER_CLICK_INT_ID","YOUR_PF_FUNCTION_INT_ID","YOUR_PF_RESULT_PAGE_NAT_ID",
                    "YOUR_PF_HOME_BANNER_ID","YOUR_PF_SHELL_BANNER_ID"
                )
                else -> AdConfig(
                    "YOUR_PF_HP_APP_ID", "YOUR_PF_HP_APP_KEY",
                    "YOUR_PF_APP_ID", "YOUR_APP_KEY","YOUR_PF_SPLASH_ID",
                    "YOUR_PF_SPLASH_INT_ID","YOUR_PF_AFTER_SCAN_INT_ID","YOUR_PF_AFTER_CLICK_INT_ID",
                    "YOUR_PF_FUNCTION_INT_ID", "YOUR_PF_RESULT_PAGE_NAT_ID","YOUR_PF_FUNCTION_INT_ID","YOUR_PF_RESULT_PAGE_NAT_ID"
                )
            }
        } else {
            // Any brand code other than "sb" or "pf" ends up here and uses the sb-prefixed values.
            when (AppState.getAdPlatform()) {
                1 -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY", "", "",
                    "YOUR_SB_ADMOB_SPLASH_ID" , "YOUR_SB_ADMOB_SPLASH_INT_ID" , "YOUR_SB_ADMOB_AFTER_SCAN_INT_ID" , "YOUR_SB_ADMOB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_ADMOB_FUNCTION_INT_ID", "YOUR_SB_ADMOB_RESULT_PAGE_NAT_ID" , "YOUR_SB_ADMOB_HOME_BANNER_ID" , "YOUR_SB_ADMOB_SHELL_BANNER_ID"
                )
                2 -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY",
                    "YOUR_SB_APP_ID", "YOUR_APP_KEY",
                    "YOUR_SB_SPLASH_ID", "YOUR_SB_SPLASH_INT_ID" , "YOUR_SB_AFTER_SCAN_INT_ID" , "YOUR_SB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_FUNCTION_INT_ID","YOUR_SB_RESULT_PAGE_NAT_ID", "YOUR_SB_HOME_BANNER_ID" , "YOUR_SB_SHELL_BANNER_ID"
                )
                else -> AdConfig(
                    "YOUR_SB_HP_APP_ID", "YOUR_SB_HP_APP_KEY",
                    "YOUR_SB_APP_ID", "YOUR_APP_KEY",
                    "YOUR_SB_SPLASH_ID", "YOUR_SB_SPLASH_INT_ID" , "YOUR_SB_AFTER_SCAN_INT_ID" , "YOUR_SB_AFTER_CLICK_INT_ID" ,
                    "YOUR_SB_FUNCTION_INT_ID","YOUR_SB_RESULT_PAGE_NAT_ID", "YOUR_PF_FUNCTION_INT_ID" , "YOUR_PF_RESULT_PAGE_NAT_ID"
                )
            }
        }

        /**
         * Chooses between the test pair and the selected config's appId/appkey. AppIdentity draws
         * on the hp fields instead.
         */
        val appId: String = (if (isTestMode) testAppId else adConfig.appId)
        val appKey: String = (if (isTestMode) testAppKey else adConfig.appkey)
        /**
         * Each id is resolved once, here, in declaration order. A server value that appears later
         * in AppState does not update these fields.
         */
        val splashId = resolveUnitId(isTestMode, splashKey)
        val splashIntId = resolveUnitId(isTestMode, splashInterstitialId)
        val afterScanNatId = resolveUnitId(isTestMode, afterScanNatKey)
        val afterScanIntId = resolveUnitId(isTestMode, afterScanInterstitialId)
        val afterClickIntId = resolveUnitId(isTestMode, afterClickIntKey)
        val functionIntId = resolveUnitId(isTestMode, functionIntKey)
        val resultPageNatId = resolveUnitId(isTestMode, resultPageNatKey)
        val homeBannerId = resolveUnitId(isTestMode, homeBannerKey)
        val functionBannerId = resolveUnitId(isTestMode, functionBannerKey)
        /**
         * Looks up the empty key name. The when below has no branch for "", so the result is ""
         * unless AppState returns a usable value for that name.
         */
        val fallbackId = resolveUnitId(isTestMode, "")

        // 解析广告位ID：优先使用服务器配置，否则按广告平台返回测试ID或本地配置ID
        private fun resolveUnitId(isTestMode: Boolean, keyName: String): String {
            // A server value wins unless, once trimmed, it is empty or reads "null" in any letter
            // case. For example, " NULL " is rejected, while " abc " is accepted and returned
            // untrimmed, spaces included. A null result from getAdId also falls through to the
            // local choice.
            AppState.getAdId(keyName)
                ?.takeUnless { it.trim().equals("null", true) || it.trim().isEmpty() }
                ?.let { 
                    Logger.logVerbose("获取到服务器广告unitId $keyName : $it")
                    return it 
                }

            // Queried again on each call, although adConfig was fixed from the platform value at
            // its own initialization. Both reads happen during object setup here.
            val adPlatform = AppState.getAdPlatform()
            return when (keyName) {
                // The configured id for this slot is "", so outside test mode this key yields ""
                // unless the server supplies a value.
                afterScanNatKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testNativeId, "")
                    2 -> resolveSinglePlatformId(isTestMode, testNativeAltId, "")
                    else -> ""
                }
                resultPageNatKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testNativeId, adConfig.resultPageNat)
                    2 -> resolveSinglePlatformId(isTestMode, testNativeAltId, adConfig.resultPageNat)
                    else -> ""
                }
                homeBannerKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testBannerId, adConfig.homeBanner)
                    2 -> resolveSinglePlatformId(isTestMode, testHomeBannerId, adConfig.homeBanner)
                    else -> ""
                }
                functionBannerKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testBannerId, adConfig.shellBanner)
                    2 -> resolveSinglePlatformId(isTestMode, testHomeBannerId, adConfig.shellBanner)
                    else -> ""
                }
                functionIntKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testInterstitialId, adConfig.functionInt)
                    2 -> resolveSinglePlatformId(isTestMode, testAfterClickIntId, adConfig.functionInt)
                    else -> ""
                }
                afterClickIntKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testInterstitialId, adConfig.afterClickInt)
                    2 -> resolveSinglePlatformId(isTestMode, testAfterClickIntId, adConfig.afterClickInt)
                    else -> ""
                }
                splashKey -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testSplashId, adConfig.splash)
                    2 -> resolveSinglePlatformId(isTestMode, testSplashIntId, adConfig.splash)
                    else -> ""
                }
                afterScanInterstitialId -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testInterstitialId, adConfig.afterScanInt)
                    2 -> resolveSinglePlatformId(isTestMode, testAfterClickIntId, adConfig.afterScanInt)
                    else -> ""
                }
                splashInterstitialId -> when (adPlatform) {
                    1 -> resolveSinglePlatformId(isTestMode, testInterstitialId, adConfig.splashInt)
                    2 -> resolveSinglePlatformId(isTestMode, testAfterClickIntId, adConfig.splashInt)
                    else -> ""
                }
                else -> ""
            }
        }

        /**
         * Does not check configId; an empty configured id passes straight through as the result.
         */
        private fun resolveSinglePlatformId(isTestMode: Boolean, testId: String, configId: String): String {
            return if (isTestMode) testId else configId
        }

    }

    /**
     * A fixed list of lower-case folder path fragments, most starting with a slash and a few
     * without one. No code here reads it except the getter.
     */
    object AdPathBlacklist {

        // 广告文件夹路径
        private val blockedAdPaths = listOf(
            "/android/data/com.pingan.papd/files/startupad",
            "/android/data/com.gotokeep.keep/files/keep/ads",
            "/android/data/cn.cntv/files/systemadsame/9",
            "/mivideo/images",
            "/camscanner/.images/.ad",
            "/netease/cloudmusic/ad/image",
            "/dangdang/ad",
            "/ucdownloads/advertise",
            "/.mymoneysms/img/operationimg",
            "/android/data/com.youku",
            "1234_ad_assets_display",
            "/tudou/ad",
            "/happygame/hlddz/minidownload",
            "/centerweather/centerweather",
            "/nineshow/luckdraw",
            "/baofeng/p2p/download/preset_ad",
            "/baofeng/p2p/download/postpatchad",
            "/android/data/com.shyz.desktop/json",
            "/camscanner/.images/.ad",
            "/persistence",
            "/360/mobilesafe/persistence/report",
            "/stat",
            "/qhpush",
            "/360gamecentersdk",
            "/gameunion/.cache/icon",
            "/gameunion/.cache/apk",
            "/amaplocationapi/offine",
            "/aquery",
            "/.armsd",
            "/catfish",
            "/cn.cmgame.sdk",
            "/.dservice",
            "/.env",
            "/gdtdownload",
            "/goadsdk",
            "/com.jiubang.golocker/theme/ad",
            "/golocker/market",
            "/golauncherex/statistics",
            "/goweatherex/ad",
            "/air/as/statistics",
            "/im_sdk",
            "/android/data/jp.naver.line.android/cache/mm",
            "/midaspay",
            "/qiyi",
            "/tencent/mobileqq/status_ic",
            "/qqsecuredownload/.cacheadimage",
            "/tencent/qzone/.appcenterimgcache",
            "/tencent/qqsec/log",
            "/tencent/qrom/wup",
            "/tencent/qube/.qqlauncher/cache",
            "/sharesdk",
            "/wifimasterkey/ad",
            "/wostoresecurity",
            "/android/data/cn.wps.moffice_eng/.cache/kingsoftoffice/",
            "/yaya_im_sdk",
            "/alipush_cache",
            "/datastorage",
            "/systemconfig",
            "/aliyun",
            "/.iapppay",
            "/com.anguanjia.safe/error",
            "/tempdate",
            "/tempdata",
            "/.bd_sapi_cache",
            "/pushservice",
            "/wmlogger",
            "/tencent/opensdk/logs/com.budejie.www",
            "/android/dtgsync",
            "/android/data/com.storm.smart/cache/notification_detail",
            "/android/data/cn.dxy.idxyer/files",
            "/android/data/com.mampod.ergedd/files/musics",
            "/download/.go_enhanced_storage",
            "/fetion/beside/logs",
            "/android/data/com.chinamobile.contacts.im",
            "/android/data/com.taobao.idlefish/files/",
            "/android/data/com.telecom.video/files",
            "/android/data/com.yiche.price/files",
            "/com.cwvs.jdd/unicorn",
            "/com.sds.android.ttpod/wxopenim",
            "/huluxia/tool/",
            "/moxiu/wallpaper/cache",
            "/tencent/qqlite/diskcache",
            "/ttpod/cache/object_disk",
            "/android/data/com.julanling.app/files",
            "/android/data/com.handsgo.jiakao.android/files",
            "/jiecao/cache",
            "/jdd/cache",
            "/pptv/apisdk/apicache",
            "/pptv/apisdk/httplog",
            "/pptv/.image",
            "/pptv/apisdk/httpcache",
            "/eyepetizer/download/video",
            "/com",
            "/com/tencent",
            "/opensdk",
            "/wns",
            "/wns/logs",
            "/mta",
            "/emulated/0/kuwomusic/.data/mobilead_cache",
            "/emulated/0/kuwomusic/.data/crowdfunding_cache",
            "/emulated/0/kuwomusic/.data/gamehall_cache",
            "/emulated/0/cn.htjyb.reader/cover",
            "/tingshu/.icons",
            "/laifeng/gifts",
            "/.unicomcache",
            "/lenovoreaper",
            "/183/lizhifm/watchdog",
            "/.com.ijinshan.browser_fast",
            "/kbrowser_fast/backup",
            "/kingmaster/toolres/gallerymanager.apk.tmp",
            "/900market/1479274704360_zxly.apk",
            "/sxh",
            "/msc/ca0bc768473d45f87709d7c855650bec",
            "/guguread/download/images",
            "/moji/weatherbg/org",
            "/ifreetalk/download/share",
            "/ifreetalk/download/gift",
            "/ifreetalk/download/skill",
            "/pajk/log",
            "/pajk/papd/pic/origin",
            "/android/data/com.tencent.karaoke/files/chorus_config",
            "/android/data/com.tencent.karaoke/files/note",
            "/android/data/com.xiaomi.o2o/files/baichuan",
            "/systemlog",
            "/android/data/com.sds.android.ttpod/files/",
            "/banggolog",
            "/depalmpushlog",
            "/miwifi/logs",
            "/pingan/palife/log",
            "/laifeng/splash",
            "/baidu/tempdata",
            "/.dserver",
            "/moplus/data",
            "/moplus/config",
            "/android/data/dopool.player/adstarsdownload",
            "/android/data/telecom.mdesk/files/hdicon",
            "/msc/f06a660daed53f4bbfb5d7e02645dde9",
            "/jeejen/gallery/.thumbnails",
            "/tadu/page",
            "/ontheroad/.filter_img",
            "/msflogs",
            "/wtlogin",
            "/msdk",
            "/videocache",
            "/android/data/com.tencent.edu/files/.info",
            "/.logtmp",
            "/.tbs",
            "/imsdklogs",
            "/qalsdklogs",
            "/libs",
            "/android/data/com.tencent.qqpimsecure",
            "/tpush",
            "/logs",
            "/shuqi/cache/default",
            "/tencent/qqlite/data",
            "/tencent/qqlite/early",
            "/baoman/image",
            "/cntv/cache",
            "/com.baozoumanhua.android/cache/image",
            "/com.tudou.android",
            "/.config",
            "/mario",
            "/youdao/dict/log",
            "/.dm",
            "/log",
            "/.systemservice",
            "/gridmapv3",
            "/setup",
            "/statistics",
            "/android/data/com.sina.sinablog/files/article_body",
            "/traces",
            "/tbslog",
            "/dcim/.thumbnails",
            "/dcim/.thumbnails/.thumbindex3--1967290299",
            "/ctripim/logs",
            "/asinapush/log",
            "/ifiyime/plgin/install",
            "/cloudplay/temp",
            "/android/data/com.anysoft.tyyd/c/f/h",
            "/tbs/.logtmp",
            "/laifeng/level/userlevel",
            "/laifeng/level/anchorlevel",
            "/.uucin/.com",
            "/uulife/gropbuy",
            "/inappbillinglibrary",
            "/happygame",
            "/.um",
            "/filghtmamager/imgcache",
            "/shuqi/migu/chaptercache",
            "/.sohuplugincache",
            "/bddownload",
            "/com.zdworks.android.zdclock",
            "/extdatatunnel",
            "/com.chinablue.tv/gif",
            "/laifeng/head",
            "/qqreader/default",
            "/qqreader/gene",
            "/hiidosdk/hdstatis/com.kk.poem",
            "/android/data/com.smile.gifmaker/files",
            "/android/data/com.baidu.searchbox/files/baidu/tempdata",
            "/download/wespy/log",
            "/com.tencent.wifimanager/.cachedrawable",
            "/com.tencent.wifimanager/.newsdatacache",
            "/tencent/wtlogin/com.tencent.qqlive",
            "/ickeck",
            "/android/data/com.tencent.news/files/.omgid/dirs",
            "/tencent/micromsg/download/com.tencent.xin.emoticon",
            "/netease/adcache",
            "/touchpalcontact/local_ads",
            "/android/data/com.chaozh.ireader/files/download/.zyad/.r",
            "/.sohupushsdk",
            "/kuwomusic/.screenad",
            "/backups/.systemconfig",
            "/.datastorage",
            "/.utsystemconfig",
            "/mipush",
            "/baidu/pushservice",
            "/tencent/mta",
            "/android/data/com.youku",
            "1234_ad_assets_display",
            "/baiducarlife/bnav/navienginelog",
            "/android/data/com.qihoo.video/files/torch/adres/pic",
            "/baidu/iknow/image",
            "/moji/dynamicad",
            "/android/data/com.huawei.hwvplayer.youku/files/hiad",
            "/qqsecuredownload/.aliceadres",
            "/qqsecuredownload/aliceadres",
            "/android/data/com.cn21.ecloud/cache/21cn_ads",
            "/sina/weibo/.weibo_refreshad_cache",
            "/android/data/com.baidu.homework/files/ad_gif",
            "/android/data/com.baidu.homework/files/brandad"
        )

        /**
         * Returns the same read-only list instance on every call, not a copy, so callers share one
         * list.
         */
        fun getAdPaths(): List<String> = blockedAdPaths
    }

    /**
     * Reaching this object first initializes AdUnitIds, because appId and appKey come from
     * adConfig.
     */
    object AppIdentity {
        /**
         * Uses the hp fields of adConfig, not AdUnitIds.appId, so this value does not depend on
         * isTestMode.
         */
        var appId: String = AdUnitIds.adConfig.hpAppId
        /**
         * keyPrefix below is computed once from the initial appId and appKey; reassigning either
         * var later leaves it unchanged. subSequence(0, 4) throws if the value returned by
         * SignUtils.deriveAesKey is shorter than four characters.
         */
        var appKey: String = AdUnitIds.adConfig.hpappkey
        // 由 appId 和 appKey 派生的密钥前4位
        var keyPrefix: CharSequence = SignUtils.deriveAesKey(appId, appKey).subSequence(0, 4)
    }
    
    /**
     * Built only with positional arguments in this file, so the order here is the contract: two hp
     * fields, then appId and appkey, then eight unit ids ending in homeBanner and shellBanner.
     */
    data class AdConfig(
        val hpAppId: String,
        val hpappkey: String,
        val appId: String,
        val appkey: String,
        val splash: String,
        val splashInt: String,
        val afterScanInt: String,
        val afterClickInt: String,
        val functionInt: String,
        val resultPageNat: String,
        val homeBanner: String,
        val shellBanner: String
    ) {

        /**
         * Replaces the generated text with an "ADc(" prefix but keeps the same field order. The
         * generated equals, hashCode and copy still apply.
         */
        override fun toString(): String {
            return "ADc(hpAppId=$hpAppId, hpappkey=$hpappkey, appId=$appId, appkey=$appkey, splash=$splash" +
                ", splashInt=$splashInt, afterScanInt=$afterScanInt, afterClickInt=$afterClickInt, functionInt=$functionInt" +
                ", resultPageNat=$resultPageNat, homeBanner=$homeBanner, shellBanner=$shellBanner)"
        }
    }

    object Limits {
        /**
         * 600000 ms is 10 minutes; 5000 ms below is 5 seconds.
         */
        const val timeoutMillis = 600000L
        const val delayMillis = 5000L
        const val scoreThreshold = 10.0f
        const val retryCount = 3
        /**
         * 100000 bytes is about 97.7 KiB, and minCacheBytes holds the same number.
         */
        const val maxCacheBytes = 100000L
        const val minCacheBytes = 100000L
    }

}
