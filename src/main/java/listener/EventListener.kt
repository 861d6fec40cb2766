package listener

/**
 * Receives the SDK's events from EventCenter; each has an empty default.
 */
interface EventListener {
    fun onAgreementPolicy() {}
    fun onDisAgreementPolicy(openPP: Boolean) {}
    fun onBringToFront() {}
    fun onSendToBack() {}
    fun onCanBHChanged(canBH: Boolean) {}
    fun onRValueChanged(value: Float) {}
    fun onTimeTick() {}
    fun onUDICreated(userData: String) {}
    fun onUpdateChannel(channel: String, code: String) {}
}
