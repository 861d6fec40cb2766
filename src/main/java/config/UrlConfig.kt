package config

import com.ralratec.cfleda.utils.preferences

/**
 * Where the app's server is. The base URL is a setting ("settings" preferences, key
 * "api_base_url"), with a default; the agreement pages are served by the same server.
 */
object UrlConfig {
    const val KEY_API_BASE_URL = "api_base_url"
    private const val DEFAULT_API_BASE_URL = "http://localhost:8080/"

    fun getApiBaseUrl(): String =
        preferences("settings").getString(KEY_API_BASE_URL, null) ?: DEFAULT_API_BASE_URL

    fun getUserAgreementUrl(): String = getApiBaseUrl() + "h5/user_agreement.html"

    fun getPrivacyPolicyUrl(): String = getApiBaseUrl() + "h5/privacy_policy.html"
}
