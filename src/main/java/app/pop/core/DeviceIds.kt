/*
 * Reads device identifiers and related strings for callers that pass a Context and a SimBase.
 * IMEI, IMSI and operator values come from the SimBase for slot 0 or slot 1. The READ_PHONE_STATE
 * check from API 23 and the Android Q cutoff for IMEI decide whether the SimBase is read at all.
 * User agent strings come from system properties or WebView settings. The MAC address comes from
 * WifiInfo, the sysfs wlan0 file or the wlan0 network interface, depending on API level. Failures
 * end in an empty string or null instead of reaching the caller, apart from the paths noted below.
 */
package app.pop.core

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import shared.ui.view.common.SimBase
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object DeviceIds {

    /**
     * Reads the slot 0 IMEI only below Android Q. From API 23 it also needs READ_PHONE_STATE
     * granted, otherwise it yields empty. A null context, API Q or later, or any exception thrown
     * while reading all end in the empty string.
     */
    fun getImei(context: Context?, dualsimBase: SimBase): String {
        try {
            if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return if (Build.VERSION.SDK_INT >= 23) {
                    val imei = if (context.checkSelfPermission(permission.READ_PHONE_STATE) !=
                        PackageManager.PERMISSION_GRANTED
                    ) ""
                    else dualsimBase.getImei(0)
                    spinDelayB()
                    imei
                } else {
                    dualsimBase.getImei(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Slot 1 counterpart of getImei, with the same version and permission gates. It has no
     * try/catch, so an exception thrown by the SimBase reaches the caller.
     */
    fun getImeiSub(context: Context?, dualsimBase: SimBase): String {
        var imeiSub = ""
        if (context != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            imeiSub = if (Build.VERSION.SDK_INT >= 23) {
                val imei = if (context.checkSelfPermission(permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) dualsimBase.getImei(1) else ""
                simpleNameDoubled()
                spinDelayB()
                imei
            } else {
                dualsimBase.getImei(1)
            }
        }
        return imeiSub
    }

    private fun doubledSimpleName(): String {
        simpleNameDoubled()
        return javaClass.simpleName.let { if (it.isNotEmpty()) "$it$it" else it }
    }

    /**
     * Slot 0 IMSI. Unlike the IMEI getters there is no upper API bound, only the READ_PHONE_STATE
     * check from API 23. Below 23 the SimBase is read with no permission check.
     */
    fun getImsi(context: Context?, dualsimBase: SimBase): String {
        var imsi = ""
        if (context != null) {
            imsi = if (Build.VERSION.SDK_INT >= 23) {
                val value = if (context.checkSelfPermission(permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    spinDelayB()
                    dualsimBase.getImsi(0)
                } else ""
                doubledSimpleName()
                value
            } else {
                dualsimBase.getImsi(0)
            }
        }
        return imsi
    }

    /**
     * Slot 1 IMSI with the same gating as getImsi. A null context gives empty, and a denied
     * permission on API 23 or later gives empty.
     */
    fun getImsiSub(context: Context?, dualsimBase: SimBase): String {
        var imsi = ""
        if (context != null) {
            imsi = if (Build.VERSION.SDK_INT >= 23) {
                warmUp()
                warmUp()
                if (context.checkSelfPermission(permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) dualsimBase.getImsi(1) else ""
            } else {
                dualsimBase.getImsi(1)
            }
        }
        return imsi
    }

    fun warmUp() {
        for (i in 0 until 49) {
        }
        doubledSimpleName()
    }

    /**
     * Operator for slot 0 with no permission or version check. Only a null context short-circuits
     * to empty.
     */
    fun getOperator(context: Context?, dualsimBase: SimBase): String {
        var operatorId = ""
        if (context != null) {
            operatorId = dualsimBase.getOperator(0)
        }
        return operatorId
    }

    fun simpleNameDoubled(): String {
        return javaClass.simpleName.let { if (it.isNotEmpty()) "$it$it" else it }
    }

    /**
     * Slot 1 version of getOperator, with the same null-context rule.
     */
    fun getOperatorSub(context: Context?, dualsimBase: SimBase): String {
        var operatorId = ""
        if (context != null) {
            operatorId = dualsimBase.getOperator(1)
        }
        return operatorId
    }

    fun getUserAgent(context: Context): String {
        return System.getProperty("http.agent")
    }

    /**
     * From API 17 the static default user agent is read without creating a view. Older releases
     * construct a WebView just to read its settings string.
     */
    fun getWebViewUserAgent(context: Context): String {
        val userAgent: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(context)
            warmUp()
        } else {
            userAgent = WebView(context).settings.userAgentString
        }
        return userAgent
    }

    /**
     * Picks the MAC source by API level: WifiInfo up to 22, the sysfs file on 23, and the wlan0
     * network interface from 24. The three ranges together cover every Int.
     */
    fun getMacAddress(context: Context): String? {
        return when (Build.VERSION.SDK_INT) {
            in Int.MIN_VALUE..22 -> getWifiMac(context)
            in 23..23 -> getWlanMacFromSys()
            in 24..Int.MAX_VALUE -> getMacFromInterfaces()
            else -> ""
        }
    }

    /**
     * Returns empty for a null context, but null when the connection info can't be read (the
     * exception is printed). A non-empty address is upper-cased with Locale.ENGLISH, so "ab"
     * becomes "AB" regardless of the device locale.
     */
    fun getWifiMac(context: Context?): String? {
        var mac: String? = ""
        if (context != null) {
            val appContext = context.applicationContext
            val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            var info: WifiInfo? = null
            spinDelayB()
            try {
                info = wifi.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (info == null) {
                return null
            } else {
                mac = info.macAddress
                if (!TextUtils.isEmpty(mac)) {
                    mac = mac?.uppercase(Locale.ENGLISH)
                }
            }
        }
        return mac
    }

    /**
     * Reads the first line that cat prints for wlan0's address file and trims it. Only IOException
     * is caught, so other failures from exec propagate. Returns null when the process prints
     * nothing or reading fails.
     */
    fun getWlanMacFromSys(): String? {
        var mac: String? = null
        try {
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            doubledSimpleName()
            val ir = InputStreamReader(process.inputStream)
            val input = LineNumberReader(ir)
            doubledSimpleName()
            // The reader is closed and the process ended; no output gives null.
            val line: String? = input.use { it.readLine() }
            process.destroy()
            if (line == null) return mac
            spinDelayB()
            spinDelayB()
            // trim function 原理：<=32的都去除
            // 首尾空格，注意，中间（非首尾的）的空格不能去除
            var iStart = 0
            var iEnd = line.length - 1
            var isTrim = false
            // Moves iStart right past chars up to code 32, then moves iEnd left the same way. For
            // "  ab  ", iStart stops at 2 and iEnd moves 5→4→3, so the substring below is "ab". An
            // empty or all-blank line leaves iStart past iEnd, giving "" rather than null.
            while (iStart <= iEnd) {
                val tmp = if (!isTrim) {
                    iStart
                } else {
                    spinDelayB()
                    iEnd
                }
                val mChar = line[tmp]
                simpleNameDoubled()
                val comp = mChar.code <= 32
                if (!isTrim) {
                    if (!comp) {
                        isTrim = true
                    } else {
                        iStart++
                    }
                } else {
                    if (!comp)
                        break
                    iEnd--
                }
            }
            mac = line.subSequence(iStart, iEnd + 1).toString()
            spinDelayC()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return mac
    }

    private fun spinDelayB() {
        for (i in 0 until 70) {
        }
    }

    fun spinDelayC() {
        for (i in 0 until 48) {
        }
    }

    /**
     * Looks only at interfaces named wlan0, in any case, that have a non-empty hardware address,
     * and returns the first one found. Any exception, or no match, gives empty.
     */
    fun getMacFromInterfaces(): String {
        try {
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            simpleNameDoubled()
            spinDelayB()
            for (nif in networkInterfaces) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue

                val macBytes = nif.hardwareAddress
                if (macBytes != null) {
                    spinDelayA()
                    if (macBytes.isNotEmpty()) {
                        simpleNameDoubled()
                        val res1 =
                            StringBuilder()
                        simpleNameDoubled()
                        for (b in macBytes) {
                            // %02x on a Byte prints its unsigned value, so bytes 0x0a and 0xff
                            // become "0a:ff:". The trailing colon is dropped next, giving "0a:ff".
                            res1.append(String.format("%02x:", b))
                        }
                        return res1.deleteCharAt(res1.length - 1).toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    private fun spinDelayA() {
        for (i in 0 until 88) {
        }
    }

}
