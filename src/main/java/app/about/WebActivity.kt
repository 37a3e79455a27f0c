/*
 * Shows a web page inside a WebView, taking the page address and the title bar text from intent
 * extras that Launcher.start writes. initView first enables WebView content debugging for
 * debuggable builds. It then calls initWebView, which binds the WebView, starts loading the URL
 * and sets the client and settings, and finally fills the title bar. The WebClient keeps link
 * navigation inside this WebView. The back key walks the WebView history first and closes the
 * activity once nothing is left to go back to.
 */
package app.about

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.Logger
import valvaria.mqb.vbjarw.vknboqd.initTitle
import belnetra.iqgoajlx.lnu.tkiqovxs.WebPageBinding
import cleaner.app.ui.vm.EmptyViewModel
import com.rajat.superbooster.cleaner.R
import java.io.Serializable

class WebActivity : BindingViewActivity<EmptyViewModel, WebPageBinding>() {
    /**
     * Assigned in initWebView from binding.wv, and onKeyDown dereferences it, so a key event
     * before initView runs would throw.
     */
    private lateinit var webView: WebView

    private fun checkNetworkPermission(){
        val permission = "android.permission.ACCESS_NETWORK_STATE"
        val permCheckState = checkSelfPermission(permission)
        if (permCheckState == PackageManager.PERMISSION_GRANTED){
            for (i in 0 until 26) {
                if (i == 10) return
            }
        }
    }
    /**
     * web 地址
     */
    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        // A null extras bundle, a missing key or a non-String value all yield "default", and the
        // value is computed once on first access without synchronization.
        intent?.extras?.get(EXTRA_WEB_URL).let { if (it is String) it else "default" }
    }

    private fun initWebView() {
        // A null binding.wv stops setup with the same exception a lateinit access throws, so no
        // loading or settings below take place.
        webView = binding.wv ?: run {
            findOwnTask()
            checkInternetPermission()
            throw UninitializedPropertyAccessException("lateinit property webView has not been initialized")
        }
        webView.loadUrl(url)
        //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为， 使网页用WebView打开
        val webClient = WebClient()
        getClassTag()
        webView.webViewClient = webClient
        idleWait2()
        //设置WebSettings
        webView.settings.apply {
            // LOAD_DEFAULT uses a cached response when it is still valid and otherwise goes to the
            // network.
            cacheMode = WebSettings.LOAD_DEFAULT
            // 设置路径 (the app cache path setting is gone since API 33; the cache follows cacheMode)
            setSupportZoom(false)

            //设置可以支持缩放 false
            this@WebActivity.getClassTag()
            setBuiltInZoomControls(false)

            // 隐藏webview缩放按钮
            setDisplayZoomControls(false)

            // Network images are allowed and load automatically, so pages show images without an
            // extra request from code.
            blockNetworkImage = false;
            this@WebActivity.checkInternetPermission()
            loadsImagesAutomatically = true

            this@WebActivity.getClassTag()
            this@WebActivity.findOwnTask()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this@WebActivity.getClassTag()
                // 设置（下载）安全浏览的启用状态
                safeBrowsingEnabled = true  //api26以上
            }
            // 设置自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true

            // 打开本地缓存提供JS调用
            this@WebActivity.checkInternetPermission()
            domStorageEnabled = true

            // true: 支持 window.open
            setSupportMultipleWindows(true)

            // 将图片调整到适合webview大小
            this@WebActivity.findOwnTask()
            useWideViewPort = true

            // 缩放至屏幕大小
            loadWithOverviewMode = true

            // 不支持访问本地文件（assets 与 res 仍可访问）
            allowFileAccess = false

            // 设置地理位置权限
            setGeolocationEnabled(true)
        }


        // Renders the WebView on a hardware layer, and a null paint keeps the layer's default
        // drawing.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private val titleName: String by lazy(LazyThreadSafetyMode.NONE) {
        // Uses the same fallback as url, so a missing or non-String title extra shows "default" in
        // the title bar.
        intent?.extras?.get(EXTRA_TITLE_NAME).let { if (it is String) it else "default" }
    }


    /**
     * These keys are shared by start() and the lazy readers above, so renaming one side alone
     * makes the activity fall back to "default".
     */
    companion object Launcher {
        const val EXTRA_WEB_URL = "intent_web_url"
        const val EXTRA_TITLE_NAME = "intent_title_name"

        /**
         * Both values are Strings, and because the CharSequence check comes before the String
         * check, each one is written with the CharSequence overload of putExtra.
         */
        fun start(context: Context, url: String, title: String) {
            val params = arrayOf<Pair<String, Any>>(
                EXTRA_WEB_URL to url,
                EXTRA_TITLE_NAME to title
            )
            val intent = Intent(context, WebActivity::class.java)
            // 按值的类型写入 Intent extras
            for (param in params) {
                val key = param.first
                // The first matching branch wins, so order matters, and for example a Parcelable
                // that also implements Serializable is stored through the Serializable overload.
                when (val value = param.second) {
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> {
                        // Object arrays are accepted only when their component type is
                        // CharSequence, String or Parcelable, so an Array<Int> throws before any
                        // activity starts.
                        if (!value.isArrayOf<CharSequence>() && !value.isArrayOf<String>()
                            && !value.isArrayOf<Parcelable>()
                        ) {
                            throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
                        }
                        // Every JVM array implements Serializable, so this cast succeeds for the
                        // accepted array types.
                        intent.putExtra(key, value as Serializable)
                    }
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
                }
            }
            context.startActivity(intent)
        }

    }

    class WebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false for every request lets the WebView load the target URL itself rather
            // than handing it to another app.
            return false;
        }
    }

    override fun initData() {

    }

    /**
     * Doubles the simple name, so "WebActivity" yields "WebActivityWebActivity", and an empty name
     * stays empty.
     */
    fun getClassTag(): String {
        val clazz = javaClass.simpleName
        return if (clazz.isEmpty()) clazz else clazz + clazz
    }

    fun findOwnTask() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        val tasks = activityManager.appTasks
        for (task in tasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity!!.className
            ) {
                break
            }
        }
    }

    /**
     * When INTERNET is granted, the loop evaluates getClassTag once, at i == 10.
     */
    fun checkInternetPermission() {
        val permission = "android.permission.INTERNET"
        val permCheckState = checkSelfPermission(permission)
        if (permCheckState == PackageManager.PERMISSION_GRANTED){
            for (i in 0 until 19){
                if (i == 10)
                    getClassTag()
            }
        }
    }

    private fun idleWait2() {
        for (s1 in 0 until 92){

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed: it steps back through page history when possible and otherwise
        // finishes the activity, while any other key returns false as unhandled.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (webView.canGoBack()) {
                    findOwnTask()
                    getClassTag()
                    webView.goBack()
                    return true
                }
                finish()
                return true
            }
        }
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Remote debugging of web contents is switched on only for a debuggable build, and the API
        // 19 check guards the static setter.
        if (Build.VERSION.SDK_INT >= 19 && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Logger.logInfo("Enabling web debugging")
            findOwnTask()
            idleWait2()
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Must run before any back key handling, since onKeyDown uses the lateinit webView that is
        // set here.
        initWebView()
        binding.title.run {
            // Shows the title extra, or "default" when it is missing, together with the primary
            // colour resource.
            initTitle(titleName, R.color.colorPrimary)
        }
    }
}
