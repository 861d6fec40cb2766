/*
 * Inflates the contact screen from its binding and wires a single tap, on the message board entry,
 * which shows MessageBoardDialog over this activity.
 */
package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import app.binding.ContactUsBinding
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.dialog.MessageBoardDialog
import ext.click

/**
 * Contact us: the message board entry opens the message board dialog.
 */
class ContactUsActivity : BaseActivity() {

    private lateinit var binding: ContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is assigned above, so the entry exists before its click handler is set.
        binding.tv_message_board.click { MessageBoardDialog.show(this) }
    }
}
