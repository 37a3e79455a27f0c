/*
 * Holds one parsed remote configuration: Gson fills each field from the JSON key named in its
 * @SerializedName, including nested objects for ad display counts, per-trigger pop-up rules,
 * notification layout flags, per-device adaptations and update info. Gson builds the object
 * through its implicit no-argument constructor before copying present keys. So a missing key
 * leaves an uninitialised int at 0, an object field at null, and each of the five fields with an
 * initializer at that value. Three getters, for the ad id map, the extras map and the device list,
 * replace null with a new empty collection and store it. The other getters and every setter read
 * or write their field directly with no checks.
 */
package ad.nativead.topon;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包 core.data.remote.config.model。
 * RemoteConfig 是远程下发的配置对象，包含广告平台、弹窗规则、通知适配、更新信息等字段。
 */
@Keep
public class RemoteConfig {
    /**
     * Left null when the JSON has no ad_ids key; getAdIds hides that by creating an empty map on
     * first read.
     */
    @SerializedName("ad_ids") private Map<String,String> adIds;
    /**
     * Primitive int with no initializer, so it reads 0 when ad_platform is absent; nothing in this
     * class limits its range.
     */
    @SerializedName("ad_platform") private int adPlatform;
    /**
     * Null when ad_show_type is absent, and getAdShowType passes that null straight through, so
     * readers must check it before reaching insert or native.
     */
    @SerializedName("ad_show_type") private AdShowTypeBean adShowType;
    /**
     * May be null, and each of its nine members may be null in turn, so readers need a null check
     * at every level before reading intervals or limits.
     */
    @SerializedName("app_call_pop") private AppCallPopBean appCallPop;
    @SerializedName("countdown_switch") private int countdownSwitch;
    /**
     * Values are typed Object, so Gson chooses the runtime type from the JSON itself (numbers,
     * nested objects and arrays each become whatever Gson produces); readers must check the type
     * before casting.
     */
    @SerializedName("exts") private Map<String,Object> exts;
    @SerializedName("new_user_pop") private NewUserPopBean newUserPop;
    @SerializedName("notice_adapt_rule") private NoticeAdaptRuleBean noticeAdaptRule;
    /**
     * Stored as a plain int with no unit given in this class; 0 when poll_time is absent.
     */
    @SerializedName("poll_time") private int pollTime;
    /**
     * Each entry describes one device by brand, model and OS version strings, plus boxed style
     * flags that stay null when their key is missing.
     */
    @SerializedName("shipei_phone") private List<ShiPeiPhoneBean> shiPeiPhoneList;
    @SerializedName("splash_ad_type") private int splashAdType;
    @SerializedName("update_info") private UpdateInfoBean updateInfo;
    /**
     * The initializer survives only when pop_up_style is missing, because Gson overwrites it with
     * any value present; so an absent key reads 2 while an explicit 0 reads 0.
     */
    @SerializedName("pop_up_style") private int popUpStyle = 2;
    /**
     * Reads true unless the JSON or setAudit changes it. The accessors are isAudit() and setAudit,
     * but this does not affect parsing, because Gson matches the JSON key to the field.
     */
    @SerializedName("isAudit") private boolean isAudit = true;
    @SerializedName("no_referrer_pop_up_style") private int noReferrerPopUpStyle= 0;
    @SerializedName("no_referrer_false_function") private int noReferrerFunction = 0;
    /**
     * The default 1 applies only when the key is absent. The two no_referrer fields above start at
     * 0, the same as an absent int, so for them a missing key and an explicit 0 cannot be told
     * apart.
     */
    @SerializedName("referrer_ad_function")  private int referrerAdFunction = 1;

    /**
     * Returns the runtime simple class name written twice: a plain RemoteConfig gives
     * RemoteConfigRemoteConfig. An anonymous subclass has an empty simple name, so the isEmpty
     * check returns that empty string unchanged. The value returned by the preceding
     * patchDoubledName call is not used.
     */
    private String concatSimpleName() {
        patchDoubledName();
        String tmp = getClass().getSimpleName();
        if (!tmp.isEmpty()) {
            tmp = tmp + tmp;
        }
        return tmp;
    }

    /**
     * Uses getClass() rather than the literal class, so a subclass instance yields its own name
     * doubled.
     */
    private String doubledName() {
        String q = getClass().getSimpleName();
        if (!q.isEmpty()) {
            q = q + q;
        }
        return q;
    }

    /**
     * Calls doubledName first and then builds its own result the same way, so both return the same
     * string for the same object.
     */
    public String patchDoubledName() {
        doubledName();
        String name = getClass().getSimpleName();
        if (!name.isEmpty()) {
            name = name + name;
        }
        return name;
    }


    /**
     * Stores the new HashMap in the field, so the returned map is the live one: entries a caller
     * adds stay in this config. After setAdIds(null), the next call creates a fresh empty map.
     */
    public Map<String, String> getAdIds() {
        if (adIds == null){
            adIds = new HashMap<>();
        }
        return adIds;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    /**
     * Returns null when the key was absent or setAdShowType(null) was called; no default object is
     * created, unlike the collection getters.
     */
    public AdShowTypeBean getAdShowType() {
        return adShowType;
    }


    public AppCallPopBean getAppCallPop() {
        return appCallPop;
    }


    public int getCountdownSwitch() {
        return countdownSwitch;
    }

    /**
     * Same lazy fill as getAdIds; callers always get a non-null map, and edits to it persist in
     * this object.
     */
    public Map<String, Object> getExts() {
        if(exts == null){
            exts = new HashMap<>();
        }
        return exts;
    }


    public NewUserPopBean getNewUserPop() {
        return newUserPop;
    }


    public int getNoReferrerFunction() {
        return noReferrerFunction;
    }

    public int getNoReferrerPopUpStyle() {
        return noReferrerPopUpStyle;
    }

    public NoticeAdaptRuleBean getNoticeAdaptRule() {
        return noticeAdaptRule;
    }

    /**
     * No conversion is applied; the raw int from poll_time is returned as parsed, or 0 if it was
     * missing.
     */
    public int getPollTime() {
        return pollTime;
    }

    public int getPopUpStyle() {
        return popUpStyle;
    }

    public int getReferrerAdFunction() {
        return referrerAdFunction;
    }

    /**
     * Lazily stores an ArrayList, so callers never see null; an empty list cannot be told apart
     * from a missing shipei_phone key.
     */
    public List<ShiPeiPhoneBean> getShiPeiPhoneList() {
        if(shiPeiPhoneList == null){
            shiPeiPhoneList = new ArrayList<>();
        }
        return shiPeiPhoneList;
    }

    public int getSplashAdType() {
        return splashAdType;
    }

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Returns the stored flag, which is true for a freshly built object until the JSON or setAudit
     * changes it.
     */
    public boolean isAudit() {
        return isAudit;
    }

    /**
     * Keeps the caller's map itself without copying, so later changes to that map show through
     * getAdIds.
     */
    public void setAdIds(Map<String, String> adIds) {
        this.adIds = adIds;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    /**
     * Null is accepted and later returned by getAdShowType as is; no replacement object is
     * created.
     */
    public void setAdShowType(AdShowTypeBean adShowType) {
        this.adShowType = adShowType;
    }

    public void setAppCallPop(AppCallPopBean appCallPop) {
        this.appCallPop = appCallPop;
    }

    public void setAudit(boolean audit) {
        isAudit = audit;
    }

    public void setCountdownSwitch(int countdownSwitch) {
        this.countdownSwitch = countdownSwitch;
    }

    /**
     * Keeps the given reference without copying; a null here is replaced by an empty map on the
     * next getExts call.
     */
    public void setExts(Map<String, Object> exts) {
        this.exts = exts;
    }

    public void setNewUserPop(NewUserPopBean newUserPop) {
        this.newUserPop = newUserPop;
    }

    public void setNoReferrerFunction(int noReferrerFunction) {
        this.noReferrerFunction = noReferrerFunction;
    }

    public void setNoReferrerPopUpStyle(int noReferrerPopUpStyle) {
        this.noReferrerPopUpStyle = noReferrerPopUpStyle;
    }


    public void setNoticeAdaptRule(NoticeAdaptRuleBean noticeAdaptRule) {
        this.noticeAdaptRule = noticeAdaptRule;
    }

    public void setPollTime(int pollTime) {
        this.pollTime = pollTime;
    }

    /**
     * Any int is stored, including ones outside the values readers expect; overwrites the initial
     * 2.
     */
    public void setPopUpStyle(int popUpStyle) {
        this.popUpStyle = popUpStyle;
    }

    public void setReferrerAdFunction(int referrerAdFunction) {
        this.referrerAdFunction = referrerAdFunction;
    }

    /**
     * Keeps the caller's list itself, so adding to it afterwards changes what getShiPeiPhoneList
     * returns.
     */
    public void setShiPeiPhoneList(List<ShiPeiPhoneBean> shiPeiPhoneList) {
        this.shiPeiPhoneList = shiPeiPhoneList;
    }

    public void setSplashAdType(int splashAdType) {
        this.splashAdType = splashAdType;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    private void hold() {
        for (int i = 0; i < 62; i++) {
        }
    }


    
    // —— 子配置对象 ——
    @Keep
    public static class ShiPeiPhoneBean {
        /**
         * The three descriptor strings are copied verbatim from JSON and are null when their key
         * is missing; no matching against the running device happens in this class.
         */
        @SerializedName("brand")
        private String brand;
        @SerializedName("model")
        private String model;
        @SerializedName("osVerName")
        private String osVerName;
        /**
         * The three style fields are boxed Integers, so a missing key gives null, and unboxing one
         * into an int without a check throws NullPointerException.
         */
        @SerializedName("permanent")
        private Integer permanent;
        @SerializedName("showBannerStyle")
        private Integer showBannerStyle;
        @SerializedName("showNoticeStyle")
        private Integer showNoticeStyle;

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getOsVerName() {
            return osVerName;
        }

        public Integer getPermanent() {
            return permanent;
        }

        public Integer getShowBannerStyle() {
            return showBannerStyle;
        }

        public Integer getShowNoticeStyle() {
            return showNoticeStyle;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOsVerName(String osVerName) {
            this.osVerName = osVerName;
        }

        public void setPermanent(Integer permanent) {
            this.permanent = permanent;
        }

        public void setShowBannerStyle(Integer showBannerStyle) {
            this.showBannerStyle = showBannerStyle;
        }

        public void setShowNoticeStyle(Integer showNoticeStyle) {
            this.showNoticeStyle = showNoticeStyle;
        }
    }

    @Keep
    public static class NoticeAdaptRuleBean {
        /**
         * All four flags are boxed, so a missing key yields null rather than 0, which lets readers
         * tell an omitted flag from an explicit zero.
         */
        @SerializedName("bigCustomview")
        private Integer bigCustomview;
        @SerializedName("content")
        private Integer content;
        @SerializedName("customview")
        private Integer customview;
        @SerializedName("headsUpContentView")
        private Integer headsUpContentView;

        public Integer getBigCustomview() {
            return bigCustomview;
        }

        public Integer getContent() {
            return content;
        }

        public Integer getCustomview() {
            return customview;
        }

        public Integer getHeadsUpContentView() {
            return headsUpContentView;
        }

        public void setBigCustomview(Integer bigCustomview) {
            this.bigCustomview = bigCustomview;
        }

        public void setContent(Integer content) {
            this.content = content;
        }

        public void setCustomview(Integer customview) {
            this.customview = customview;
        }

        public void setHeadsUpContentView(Integer headsUpContentView) {
            this.headsUpContentView = headsUpContentView;
        }
    }

    @Keep
    public static class UpdateInfoBean {
        /**
         * Both are primitive ints, so a missing key reads 0 and cannot be told apart from an
         * explicit 0 in the JSON.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("ver_code")
        private int verCode;
        public int getLevel() {
            return level;
        }

        public int getVerCode() {
            return verCode;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setVerCode(int verCode) {
            this.verCode = verCode;
        }
    }

    @Keep
    public static class NewUserPopBean {
        /**
         * All five are primitive ints; each reads 0 when its key is missing from new_user_pop.
         */
        @SerializedName("force_after_click_int")
        private int forceAfterClickInt;
        @SerializedName("force_after_scan_int")
        private int forceAfterScanInt;
        @SerializedName("force_function_int")
        private int forceFunctionInt;
        @SerializedName("force_result_page_nat")
        private int forceResultPageNat;
        @SerializedName("force_splash_int")
        private int forceSplashInt;

        public int getForceAfterClickInt() {
            return forceAfterClickInt;
        }

        public int getForceAfterScanInt() {
            return forceAfterScanInt;
        }

        public int getForceFunctionInt() {
            return forceFunctionInt;
        }

        public int getForceResultPageNat() {
            return forceResultPageNat;
        }

        public int getForceSplashInt() {
            return forceSplashInt;
        }

        public void setForceAfterClickInt(int forceAfterClickInt) {
            this.forceAfterClickInt = forceAfterClickInt;
        }

        public void setForceAfterScanInt(int forceAfterScanInt) {
            this.forceAfterScanInt = forceAfterScanInt;
        }

        public void setForceFunctionInt(int forceFunctionInt) {
            this.forceFunctionInt = forceFunctionInt;
        }

        public void setForceResultPageNat(int forceResultPageNat) {
            this.forceResultPageNat = forceResultPageNat;
        }

        public void setForceSplashInt(int forceSplashInt) {
            this.forceSplashInt = forceSplashInt;
        }
    }

    @Keep
    public static class AdShowTypeBean {
        /**
         * Null when the insert sub-object is absent; readers must check before calling its
         * getters.
         */
        @SerializedName("insert")
        private InsertBean insert;
        @SerializedName("native")
        private NativeBean nativeX;

        public InsertBean getInsert() {
            return insert;
        }

        public NativeBean getNativeX() {
            return nativeX;
        }

        public void setInsert(InsertBean insert) {
            this.insert = insert;
        }

        public void setNativeX(NativeBean nativeX) {
            this.nativeX = nativeX;
        }

        @Keep
        public static class InsertBean {
            /**
             * Same three keys as NativeBean but a separate class, so Gson fills each from its own
             * sub-object, and changing one class leaves the other untouched.
             */
            @SerializedName("click_ct")
            private int clickCt;
            @SerializedName("later_show_ct")
            private int laterShowCt;
            @SerializedName("then_off_ct")
            private int thenOffCt;

            public int getClickCt() {
                return clickCt;
            }

            public int getLaterShowCt() {
                return laterShowCt;
            }

            public int getThenOffCt() {
                return thenOffCt;
            }

            public void setClickCt(int clickCt) {
                this.clickCt = clickCt;
            }

            public void setLaterShowCt(int laterShowCt) {
                this.laterShowCt = laterShowCt;
            }

            public void setThenOffCt(int thenOffCt) {
                this.thenOffCt = thenOffCt;
            }
        }

        @Keep
        public static class NativeBean {
            /**
             * All three counters are primitive ints, so a missing key reads 0.
             */
            @SerializedName("click_ct")
            private int clickCt;
            @SerializedName("later_show_ct")
            private int laterShowCt;
            @SerializedName("then_off_ct")
            private int thenOffCt;

            public int getClickCt() {
                return clickCt;
            }

            public int getLaterShowCt() {
                return laterShowCt;
            }

            public int getThenOffCt() {
                return thenOffCt;
            }

            public void setClickCt(int clickCt) {
                this.clickCt = clickCt;
            }

            public void setLaterShowCt(int laterShowCt) {
                this.laterShowCt = laterShowCt;
            }

            public void setThenOffCt(int thenOffCt) {
                this.thenOffCt = thenOffCt;
            }
        }
    }

    @Keep
    public static class AppCallPopBean {
        @SerializedName("battery")
        private BatteryBean battery;
        @SerializedName("charge")
        private ChargeBean charge;
        /**
         * Four of the nine triggers (clean_report, mobile_acceleration, random_pop and
         * wifi_security) share RandomPopBean, so changing that class changes how all four are
         * parsed.
         */
        @SerializedName("clean_report")
        private RandomPopBean cleanReport;
        @SerializedName("installation")
        private InstallationBean installation;
        @SerializedName("mobile_acceleration")
        private RandomPopBean mobileAcceleration;
        @SerializedName("random_pop")
        private RandomPopBean randomPop;
        @SerializedName("temperature")
        private TemperatureBean temperature;
        /**
         * WifiBean has the same two keys as RandomPopBean but is its own type, so it can change
         * independently.
         */
        @SerializedName("wifi")
        private WifiBean wifi;
        @SerializedName("wifi_security")
        private RandomPopBean wifiSecurity;

        public BatteryBean getBattery() {
            return battery;
        }

        public ChargeBean getCharge() {
            return charge;
        }

        public RandomPopBean getCleanReport() {
            return cleanReport;
        }

        public InstallationBean getInstallation() {
            return installation;
        }

        public RandomPopBean getMobileAcceleration() {
            return mobileAcceleration;
        }

        public RandomPopBean getRandomPop() {
            return randomPop;
        }


        public TemperatureBean getTemperature() {
            return temperature;
        }

        public WifiBean getWifi() {
            return wifi;
        }

        public RandomPopBean getWifiSecurity() {
            return wifiSecurity;
        }

        public void setBattery(BatteryBean battery) {
            this.battery = battery;
        }

        public void setCharge(ChargeBean charge) {
            this.charge = charge;
        }

        public void setCleanReport(RandomPopBean cleanReport) {
            this.cleanReport = cleanReport;
        }

        public void setInstallation(InstallationBean installation) {
            this.installation = installation;
        }

        public void setMobileAcceleration(RandomPopBean mobileAcceleration) {
            this.mobileAcceleration = mobileAcceleration;
        }

        public void setRandomPop(RandomPopBean randomPop) {
            this.randomPop = randomPop;
        }


        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public void setWifi(WifiBean wifi) {
            this.wifi = wifi;
        }

        public void setWifiSecurity(RandomPopBean wifiSecurity) {
            this.wifiSecurity = wifiSecurity;
        }

        @Keep
        public static class BatteryBean {
            /**
             * intervals is a boxed Long and reads null when absent, while power is a primitive and
             * falls back to 0.
             */
            @SerializedName("intervals")
            private Long intervals;
            @SerializedName("power")
            private int power;

            public Long getIntervals() {
                return intervals;
            }

            public int getPower() {
                return power;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }

            public void setPower(int power) {
                this.power = power;
            }
        }

        @Keep
        public static class ChargeBean {
            @SerializedName("intervals")
            private Long intervals;
            /**
             * 99 holds only when upper_limit is missing; a value in the JSON replaces it, and
             * setUpperLimit(null) makes the getter return null despite the initializer.
             */
            @SerializedName("upper_limit")
            private Integer upperLimit = 99;

            public Long getIntervals() {
                return intervals;
            }

            public Integer getUpperLimit() {
                return upperLimit;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }

            public void setUpperLimit(Integer upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        @Keep
        public static class InstallationBean {
            /**
             * The only key is intervals, a boxed Long that is null when absent.
             */
            @SerializedName("intervals")
            private Long intervals;

            public Long getIntervals() {
                return intervals;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }
        }

        @Keep
        public static class WifiBean {
            /**
             * Unlike ChargeBean, upper_limit here has no initializer, so it is null when the key
             * is missing.
             */
            @SerializedName("intervals")
            private Long intervals;
            @SerializedName("upper_limit")
            private Integer upperLimit;

            public Long getIntervals() {
                return intervals;
            }

            public Integer getUpperLimit() {
                return upperLimit;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }

            public void setUpperLimit(Integer upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        @Keep
        public static class TemperatureBean {
            @SerializedName("intervals")
            private Long intervals;
            /**
             * Every field here except intervals is a primitive int, so a missing key reads 0. The
             * class does not order min_add_val against max_add_val, so any use of them as a range
             * must check that order itself.
             */
            @SerializedName("max_add_val")
            private int maxAddVal;
            @SerializedName("min_add_val")
            private int minAddVal;
            @SerializedName("threshold")
            private int threshold;
            @SerializedName("upper_limit")
            private int upperLimit;

            public Long getIntervals() {
                return intervals;
            }

            public int getMaxAddVal() {
                return maxAddVal;
            }

            public int getMinAddVal() {
                return minAddVal;
            }

            public int getThreshold() {
                return threshold;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }

            public void setMaxAddVal(int maxAddVal) {
                this.maxAddVal = maxAddVal;
            }

            public void setMinAddVal(int minAddVal) {
                this.minAddVal = minAddVal;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        @Keep
        public static class RandomPopBean {
            /**
             * Both fields are boxed and have no initializer, so each is null when its key is
             * absent.
             */
            @SerializedName("intervals")
            private Long intervals;
            @SerializedName("upper_limit")
            private Integer upperLimit;

            public Long getIntervals() {
                return intervals;
            }

            public Integer getUpperLimit() {
                return upperLimit;
            }

            public void setIntervals(Long intervals) {
                this.intervals = intervals;
            }

            public void setUpperLimit(Integer upperLimit) {
                this.upperLimit = upperLimit;
            }
        }
    }

}
