package com.ralratec.cfleda.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {

    /**
     * Register here and unregister in onDestroyView; keep the two paired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    /**
     * With lazy loading disabled, data is requested here, as soon as the view exists; with it
     * enabled, it waits for onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isLazyLoadEnabled()) {
            loadDataIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        loadDataIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) = handleEvent(event)

    private var dataLoaded = false

    /**
     * The flag is set only after loadData returns, so a throwing loadData is retried on the next
     * call.
     */
    fun loadDataIfNeeded() {
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 是否启用懒加载
     */
    open fun isLazyLoadEnabled() = false

    /**
     * 事件处理
     */
    open fun handleEvent(event: Event) {}
}
