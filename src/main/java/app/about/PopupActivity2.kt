package app.about

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SizeUtils
import androidx.appcompat.app.AppCompatActivity
import com.rajat.superbooster.cleaner.R

import notifications.popup.receiver.bar.PopNotifyReceiver

import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityPopBinding

import java.util.UUID

import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.core.common.helper.AppState

import ads.manager.EventTracker

import model.window.config.entity.bean.PopupItem

import feature.pop.battery.ChargePop
import popup.screen.dialogs.DailyPop
import popup.external.condition.InstallPop
import popwindow.outside.condition.LowPowerPopup
import app.pop.core.RandomPop
import popup.screen.dialogs.SpeedPop
import popup.external.condition.UninstallPop
import feature.pop.battery.UnchargePop
import popup.external.condition.WifiPop

import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.Logger
import app.ads.PopBean
import app.ads.PopupReporter
import app.ads.ProcessHelper

class PopupActivity2 : AppCompatActivity(){
    companion object{

        const val EXTRAS_KEY = "extras"
        const val ACT_NAME_KEY = "actName"
        const val SIZE1_KEY = "size1"
        const val SIZE2_KEY = "size2"
        const val UUID_KEY = "uuid"

        fun startPopup(actName: String, bean: PopBean?=null, size1: String?=null, size2: String?=null) {
            when (AppState.getPopUpStyle()) {
                1 -> {//通知栏样式
                    Logger.logVerbose("通知栏样式")
                    if (bean != null) {
                        EventTracker.trackEvent("100903")
                        val intent = Intent()
                        intent.action = PopNotifyReceiver.actionHolder.action()
                        intent.putExtra(ACT_NAME_KEY, actName)
                        if (size1 != null) {
                            intent.putExtra(SIZE1_KEY, size1)
                        }
                        if (size2 != null) {
                            intent.putExtra(SIZE2_KEY, size2)
                        }
                        AppContext.getContext().sendBroadcast(intent)
                    }
                }
                2 -> {//正常开关打开，应用外弹窗
                    val uuid = UUID.randomUUID().toString()
                    val bundle = Bundle()
                    bundle.putString(ACT_NAME_KEY, actName)
                    if (size1 != null) {
                        bundle.putString(SIZE1_KEY, size1)
                    }
                    if (size2 != null) {
                        bundle.putString(SIZE2_KEY, size2)
                    }
                    bundle.putString(UUID_KEY, uuid)
                    EventTracker.trackEvent("100803")

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        ProcessHelper.send(2,EXTRAS_KEY,bundle)
                    }else{
                        ProcessHelper.send(1,EXTRAS_KEY,bundle)
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(5000)
                        //5s后检查是否弹出
                        if (!PopupReporter.isReported(uuid)){
                            Logger.logVerbose("####  应用外弹窗调用失败补充通知")
                            EventTracker.trackEvent("100903")
                            val intent = Intent()
                            intent.action = PopNotifyReceiver.actionHolder.action()
                            intent.putExtra(ACT_NAME_KEY, actName)
                            if (size1 != null) {
                                intent.putExtra(SIZE1_KEY, size1)
                            }
                            if (size2 != null) {
                                intent.putExtra(SIZE2_KEY, size2)
                            }
                            AppContext.getContext().sendBroadcast(intent)
                        }
                    }
                }
                else -> {
                    Logger.logVerbose("#####   应用外弹窗关闭")
                }
            }
        }
    }

    private lateinit var bean: PopBean
    private lateinit var item: PopupItem

    private lateinit var binding: ActivityPopBinding
    private var gestureDetector: GestureDetector? = null
    private var dragOffset = 0f
    private var uuid = UUID.randomUUID().toString()
    private var actName: String = "pop_rondam"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sbx_activity_pop)
        checkWifiPermission()


        bringTaskToFront()
        parseIntent()

        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            if (isDestroyed){
                //页面销毁了，就直接
                return@launch
            }
            //上报
            PopupReporter.report("100880",uuid,false){
                EventTracker.trackEvent("100880")
            }
            showPopup()
            PopupReporter.report("100804",uuid,true){
                EventTracker.trackEvent("100804")
            }
        }
    }
    private fun simpleNameDoubled(): String {
        val one = this.javaClass.simpleName
        if (one.isEmpty()) {
            return one
        } else {
            return one + one
        }
    }
    fun checkNetworkPermission(){
        if(checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)==0) {
            for (i in 0 until 19) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    private fun waitBriefly(){
        for (i in 0 until 21) {
        }
    }

    private fun checkWifiPermission(){
        if(checkSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE)==0) {
            for (i in 0 until 15) {
                if (i == 10) {
                    checkNetworkPermission()
                }
            }
        }
    }



    fun bringTaskToFront() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        val tasks = am.appTasks
        for (task in tasks) {
            val info = task.taskInfo
            info?.run {
                topActivity?.run {
                    if (this@PopupActivity2.javaClass.name == className){
                        return
                    }
                }
            }
        }
    }

    private fun moveTaskToFront() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        val tasks = am.appTasks
        for (task in tasks) {
            val info = task.taskInfo
            info?.run {
                topActivity?.run {
                    if (this@PopupActivity2.javaClass.name == className){
                        return
                    }
                }
            }
        }
    }

    private fun showPopup(tag:String?=null){
        PopupReporter.report("1000881",uuid,false){
            EventTracker.trackEvent("1000881")
        }
        if (bean is RandomPop){
            //上报
            PopupReporter.report((bean as RandomPop).currentItem.tag1,uuid,false){
                EventTracker.trackEvent((bean as RandomPop).currentItem.tag1)
            }
        }else{
            //上报
            PopupReporter.report(bean.withTags().tag1,uuid,false){
                EventTracker.trackEvent(bean.withTags().tag1)
            }
        }
        val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = bean.createView(layoutInflater){
            //上报2
            if (it){
                if (bean is RandomPop){
                    //上报
                    PopupReporter.report((bean as RandomPop).currentItem.tag2,uuid,false){
                        EventTracker.trackEvent((bean as RandomPop).currentItem.tag2)
                    }
                }else{
                    //上报
                    PopupReporter.report(bean.withTags().tag2,uuid,false){
                        EventTracker.trackEvent(bean.withTags().tag2)
                    }
                }
            }
        }
        binding.fl.removeAllViews()
        binding.fl.addView(view, lp)
        bean.onShown()
        if (bean is RandomPop){
            //上报
            PopupReporter.report((bean as RandomPop).currentItem.tag2,uuid,false){
                EventTracker.trackEvent((bean as RandomPop).currentItem.tag2)
            }
        }else{
            //上报
            PopupReporter.report(bean.withTags().tag2,uuid,false){
                EventTracker.trackEvent(bean.withTags().tag2)
            }
        }
        Logger.logDebug("#####  shellId: ${bean.withTags().shellId}")
    }

    private fun parseIntent() {
        if (intent.hasExtra(EXTRAS_KEY)) {

            val bundle = intent.getBundleExtra(EXTRAS_KEY)
            bundle?.run {
                uuid = getString(UUID_KEY)?: UUID.randomUUID().toString()
                val actNameValue = getString(ACT_NAME_KEY)
                actName = if (actNameValue == null
                    || actNameValue.trim().equals("null", true) || actNameValue.trim().isEmpty()
                ) "pop_rondam" else getString(ACT_NAME_KEY)!!
                val size1Value = getString(SIZE1_KEY)
                val size1 =
                    if (size1Value == null || size1Value.trim().equals("null", true) || size1Value.trim().isEmpty()) null else getString(
                        SIZE1_KEY
                    )
                val size2Value = getString(SIZE2_KEY)
                val size2 =
                    if (size2Value == null || size2Value.trim().equals("null", true) || size2Value.trim().isEmpty()) null else getString(
                        SIZE2_KEY
                    )

                bean = when (actName) {
                    "pop_daily" -> {
                        DailyPop()
                    }

                    "pop_speed" -> {
                        SpeedPop()
                    }

                    "pop_uncharge" -> {
                        UnchargePop()
                    }

                    "pop_charge" -> {
                        ChargePop()
                    }

                    "pop_install" -> {
                        InstallPop(size1,size2)
                    }

                    "pop_rondam" -> {
                        RandomPop()
                    }

                    "pop_wifi" -> {
                        WifiPop()
                    }

                    "pop_low_power" -> {
                        LowPowerPopup()
                    }

                    "pop_uninstall" -> {
                        UninstallPop()
                    }

                    else -> {
                        RandomPop()
                    }
                }
                Logger.logDebug("#####  shellId: ${bean.withTags().shellId}")


                Logger.logVerbose("应用外弹窗参数，$size1,$size2")
                item = bean.resolveItem(size1, size2)
            }
            window.setGravity(item.gravity)
            window.attributes.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.attributes.dimAmount = 0f

            if (item.gravity != Gravity.CENTER && gestureDetector == null) {
                gestureDetector = GestureDetector(this,
                    object : GestureDetector.OnGestureListener {
                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float,
                        ): Boolean {
                            if (velocityY < 0) {
                                animateDismiss(velocityY)
                                return true
                            }
                            return false
                        }

                        override fun onScroll(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float,
                        ): Boolean {
                            dragOffset += -distanceY
                            dragOffset = min(dragOffset, 0.0f)
                            if (dragOffset <= 0.0) {
                                binding.fl.translationY = dragOffset
                            }
                            return false
                        }

                        override fun onDown(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onLongPress(e: MotionEvent) {
                        }

                        override fun onShowPress(e: MotionEvent) {
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return false
                        }
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logDebug("#####   onDestroy  应用外弹窗销毁")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The new intent names the popup to show (and its uuid).
        parseIntent()
        bringTaskToFront()
        Logger.logDebug("#####   onNewIntent  应用外弹窗再次唤醒")

        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            if (isDestroyed){
                //页面销毁了，就直接
                return@launch
            }
            showPopup(ACT_NAME_KEY)
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled: Boolean = gestureDetector?.onTouchEvent(event!!) ?: super.onTouchEvent(event)
        if (!handled && event != null && event.action == MotionEvent.ACTION_UP && abs(dragOffset) > 30) {
            animateDismiss(1000f)
        }
        return handled
    }

    /**
     * 关闭弹窗动画
     */
    private fun animateDismiss(velocityY: Float) {
        val gestureDetector = this@PopupActivity2.gestureDetector
        this@PopupActivity2.gestureDetector = null
        if (gestureDetector == null) return
        val velocity = max(1000f, abs(velocityY))
        val fl = binding.fl
        val h = fl.height.toFloat()
        val duration = ((abs(h) - abs(dragOffset)) / velocity * 1000L).toLong()
        val animator = ObjectAnimator.ofFloat(fl, "translationY", dragOffset, -h)
        animator.duration = max(duration, 0L)
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
