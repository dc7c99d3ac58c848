/*
 * Shows the magazine page in the ecommerce home webview. handleScreen reads the deeplink from the
 * screen's arguments, stores it as a one-shot URL, picks the access mode and, if asked, logs the
 * page view. loadEcommerceHome later waits for the first config and consumes that stored URL. It
 * loads the URL only if it shares the magazine URL's scheme and host, otherwise the magazine URL.
 * It then flushes the cookie manager.
 */
package com.tordeto.create.ui.ecommerce

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import okhttp3.Cookie

@RegisterScreen(MagazineHomeScreen::class)
class MagazineHomeController : EcommerceHomeController() {
    override fun isGuestLogin(): Boolean
        = viewModel.isGuestLogin()
    override fun sendOnViewCreatedAnalytics(accessMode : WebviewAccessMode) {
        analyticsManager.log(AnalyticsEvent.MagazinePageView(accessMode.toString()))
    }

    override fun handleScreen(enableAnalytics: Boolean) {
        // Stays CLICK unless the screen arguments carry a deeplink.
        var webviewAccessMode = WebviewAccessMode.CLICK

        val deeplink = (FragmentConverter(MagazineHomeScreen::class.java, javaClass).getScreen(this)
            as MagazineHomeScreen).deeplink
        if (deeplink != null) {
            urlToLoad = OneShotEvent(deeplink.uri)
            webviewAccessMode = WebviewAccessMode.DEEPLINK
        }

        if (enableAnalytics) {
            sendOnViewCreatedAnalytics(webviewAccessMode)
        }
    }

    override fun loadEcommerceHome(webView: WebView, sessionCookies: List<Cookie>) {
        lifecycleScope.launch {
            // Only the first emitted config is used; if it has no magazine URL nothing loads, but
            // cookies are still flushed.
            getConfigInteractor
                .execute()
                .take(1)
                .first()
                .magazineInfo
                ?.url
                ?.let { magazineUrl ->
                    var urlToLoad = magazineUrl
                    // For example, an https deeplink on the magazine's host is kept, while an http
                    // one falls back to the magazine URL.
                    urlToLoad = this@MagazineHomeController.urlToLoad.consume()?.toString()
                        ?.takeIf { isSameHost(it, magazineUrl) } ?: magazineUrl
                    // Cleared whether or not the deeplink was accepted.
                    pendingDeepLink = null
                    // Skips setting cookies and reloading when the webview already shows this URL.
                    if (webView.url != urlToLoad) {
                        // Cookies are set for the chosen URL before loadUrl, so the first request
                        // can carry them.
                        sessionCookies.forEach { cookie ->
                            loadCookie(urlToLoad, cookie)
                        }
                        webView.loadUrl(urlToLoad)
                    }
                }
            withContext(Dispatchers.IO) {
                cookieManager.flush()
            }
        }
    }

    private fun isSameHost(url: String, baseUrl: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(baseUrl)
        // A URL without a host never matches; ports and paths are ignored.
        val host = uri.host ?: return false
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            host.equals(base.host, ignoreCase = true)
    }

    override fun setupServiceDownView() {
        super.setupServiceDownView()
        binding.apply {
            // The service-down view is shown only for soft-login users.
            serviceDownView.visibility = if (viewModel.isSoftLogin()) View.VISIBLE else View.GONE
            serviceDownIcon.setImageResource(com.tordeto.create.dev.R.drawable.magazine_service_down_icon)
            serviceDownTitleTextView.text = ResourcesWrapper.getString(R.string.create_error_screen_generic_error_title)
            serviceDownMessageTextView.text = ResourcesWrapper.getString(R.string.create_magazine_service_down_error_message)
            retryButton.text = ResourcesWrapper.getString(R.string.create_action_retry)
        }
    }
}
