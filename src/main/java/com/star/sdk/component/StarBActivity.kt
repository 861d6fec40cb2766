package com.star.sdk.component

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralratec.cfleda.utils.UserSession
import com.star.sdk.events.EventCenter
import listener.EventListener

/**
 * The SDK's launch screen. Once the user agreement is accepted it calls prepare(); before that it
 * calls initView(), which shows the agreement, and waits for the answer from EventCenter.
 */
abstract class StarBActivity : AppCompatActivity(), EventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCenter.addListener(this)
        if (UserSession.isAgreementAccepted()) {
            prepare()
        } else {
            initView(savedInstanceState)
        }
    }

    override fun onDestroy() {
        EventCenter.removeListener(this)
        super.onDestroy()
    }

    override fun onAgreementPolicy() {
        prepare()
    }

    override fun onDisAgreementPolicy(openPP: Boolean) {
        finish()
    }

    open fun prepare() {}

    open fun initView(savedInstanceState: Bundle?) {}
}
