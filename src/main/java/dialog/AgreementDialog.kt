package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ResourceId
import com.ralratec.cfleda.widget.DiscolorationTextView
import com.star.sdk.events.EventCenter
import listener.AgreementListener

/**
 * The user agreement on first launch: show() takes the listener, attachView() shows the given
 * content, whose links and buttons report to that listener. Disagreeing tells the SDK, which ends
 * the launch.
 */
object AgreementDialog {
    private var listener: AgreementListener? = null

    fun show(listener: AgreementListener) {
        this.listener = listener
    }

    fun attachView(layout: ConstraintLayout) {
        val listener = listener ?: return
        val dialog = Dialog(layout.context)
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layout.findViewById<DiscolorationTextView>(ResourceId.tv_private_content).apply {
            userClickCallback = { listener.onUserAgreementClick() }
            privateClickCallback = { listener.onPrivacyPolicyClick() }
        }
        layout.findViewById<View>(ResourceId.btn_sure).setOnClickListener {
            dialog.dismiss()
            listener.onAgree()
        }
        layout.findViewById<View>(ResourceId.btn_cancel).setOnClickListener {
            dialog.dismiss()
            EventCenter.doDisAgreementPloic(false)
        }
        dialog.show()
    }
}
