package com.tordeto.create.ui.user_profile.about_app

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerWebviewBinding
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.base.BaseFragment
import org.koin.core.inject

/**
 * Shows a WebViewScreen: the content's title, and its page (the screen's own URL when it has one;
 * the legal pages are app assets of the user's country). Subclasses may inflate another layout
 * that has the same toolbar and web view.
 */
@RegisterScreen(WebViewScreen::class)
open class WebViewController : BaseFragment(R.layout.controller_webview) {

    private val sessionManager: SessionManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = FragmentConverter(WebViewScreen::class.java, javaClass).getScreen(this)
        val content = screen.webViewContent
        val binding = ControllerWebviewBinding.bind(view)
        setNavigationTitle(binding.defaultToolbar.toolBar, content.title, true)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        val url = screen.customURL ?: if (content.isLocalAsset) {
            "file:///android_asset/" + content.url.replace("#country#", sessionManager.getCountryCode().orEmpty())
        } else {
            content.url
        }
        binding.webView.loadUrl(url)
    }
}
