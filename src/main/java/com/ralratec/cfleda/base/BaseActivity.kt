/*
 * Base activity that screens extend for shared setup. On create it injects router arguments,
 * registers with the event bus and joins the activity stack; on destroy it unregisters and leaves
 * the stack. Each setContentView overload reapplies the status bar style right after the content
 * is set. Bus events arrive on the main thread and go to handleEvent.
 */
package com.ralratec.cfleda.base

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import res.ResColor
import com.aleyn.router.LRouter
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.utils.ActivityStackManager
import com.ralratec.cfleda.utils.EventBusUtils
import ext.hideKeyboardOnTouch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : AppCompatActivity() {

    private fun setupContentBars() = initImmersionBar()

    /**
     * Subclasses can override this to change the bar. It runs after every setContentView call, so
     * the style is applied again each time the content is replaced.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(ResColor.color_f5f5f5)
            .statusBarDarkFont(true)
            .init()
    }

    val rootView: ViewGroup
        get() = window.decorView as ViewGroup

    /**
     * Only an ACTION_DOWN while a view has focus reaches the keyboard helper. The event always
     * goes on to super, so the helper never consumes the touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && currentFocus != null &&
            event.action == MotionEvent.ACTION_DOWN
        ) {
            currentFocus?.let { it.hideKeyboardOnTouch(event) }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LRouter.inject(this)
        EventBusUtils.register(this)
        ActivityStackManager.add(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setupContentBars()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setupContentBars()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupContentBars()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
        ActivityStackManager.remove(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) = handleEvent(event)

    /**
     * Stores the new intent so later getIntent calls return it instead of the intent that started
     * the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Does nothing by default; subclasses override it to react to bus events.
     */
    open fun handleEvent(event: Event) {}
}
