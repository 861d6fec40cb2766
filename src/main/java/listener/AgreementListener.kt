package listener

import com.star.sdk.events.EventCenter

/**
 * The user's answers to the agreement dialog. Agreeing tells the SDK, which lets the launch go on.
 */
open class AgreementListener {
    open fun onAgree() {
        EventCenter.doAgreementPloic()
    }

    open fun onUserAgreementClick() {}

    open fun onPrivacyPolicyClick() {}
}
