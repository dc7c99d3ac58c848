/*
 * Hosts the store's web shop inside a WebView and bridges it to native screens, cookies, downloads
 * and file uploads. When the fragment starts, setupWebView installs the clients, copies session
 * cookies from the in-memory jar into the WebView cookie manager, and loads either the screen's
 * deep link or the configured home URL. Navigation to store hosts is intercepted and routed to
 * recipe screens, deep links, downloads or a guest checkout alert, while other hosts load
 * normally. After each page finishes, matching cookies flow back into the in-memory jar. A retry
 * button with a countdown lockout and a loading HUD follow the view model's state.
 */
package com.tordeto.create.ui.ecommerce

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.base.NavigationFragment
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.data.api.common.cookie.InMemoryCookieJar
import com.tordeto.create.dev.databinding.ControllerEcommerceHomeBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.detail.RecipeDetailModalActivity
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetWebViewIgnoredURLsInteractor
import com.tordeto.create.utils.DeepLinkHandler
import com.tordeto.create.utils.DeepLinkType
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.hasPermission
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import okhttp3.Cookie
import org.koin.core.inject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fragment holding the store WebView; subclasses can override the open hooks for loading,
 * analytics, guest state and the service-down view.
 */
@RegisterScreen(EcommerceHomeScreen::class)
@SuppressLint("SetJavaScriptEnabled")
open class EcommerceHomeController : BaseFragment(R.layout.controller_ecommerce_home) {

    protected val binding by viewBinding(ControllerEcommerceHomeBinding::bind)

    private val inMemoryCookieJar by inject<InMemoryCookieJar>()
    private val getWebViewIgnoredURLsInteractor by inject<GetWebViewIgnoredURLsInteractor>()

    protected val getConfigInteractor by inject<GetConfigInteractor>()
    protected val cookieManager by inject<CookieManager>()
    protected val analyticsManager by inject<AnalyticsManager>()
    protected val viewModel by inject<EcommerceHomeViewModel>()

    private val deeplinkHandler by inject<DeepLinkHandler>()

    /**
     * Milliseconds left on the retry lockout, updated every tick so onStart can resume the
     * countdown from where it stopped.
     */
    var currentCount: Long = 0
    /**
     * Stays true until the countdown finishes, even across onDestroyView, which is how onStart
     * knows to restart the timer.
     */
    var isCounting: Boolean = false

    /**
     * Sent as request headers on every loadUrl call that passes this map; the initial home load in
     * loadEcommerceHome passes none and depends on cookies instead.
     */
    private val extraHeaders = mapOf(
        "create-app-os" to "android",
        "create-app-os-version" to Build.VERSION.RELEASE,
        "create-app-version" to "4.14.5"
    )

    /**
     * Compared by exact, case-sensitive match against only the last path segment of a store URL,
     * so a path ending in "orders-history" logs an event but one ending in "orders-history/2" does
     * not.
     */
    private val eCommerceURLsToTrack = arrayOf(
        // ES
        "direccion",
        "direcciones",
        "historial-de-pedidos",
        "devolucion-de-productos",
        "descuento",
        // FR
        "adresse",
        "adresses",
        "historique-commandes",
        "retours-produit",
        "reductions",
        // EN
        "address",
        "addresses",
        "orders-history",
        "order-follow",
        "discount",
        // NL
        "adres",
        "adressen",
        "bestelgeschiedenis",
        "korting"
    )

    /**
     * A non-null value makes setupWebView load the home URL even when a saved WebView state was
     * restored; loadEcommerceHome clears it.
     */
    protected var pendingDeepLink: DeepLinkType.Ecommerce? = null
    /**
     * Filled in onStop and consumed once by the next setupWebView, so returning to the screen
     * restores the browsing history instead of reloading.
     */
    private var savedWebViewState: Bundle? = null
    /**
     * The WebView's pending upload callback; it must receive exactly one answer, either URIs or
     * null, before being dropped.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Temp file URIs for camera and video capture, read by imageChooserLauncher when the chooser
     * result carries no data URI.
     */
    private var tempImageUri: Uri? = null
    private var tempVideoUri: Uri? = null
    /**
     * Holds a deep link URI until either loadEcommerceHome or onScreenUpdated consumes it, so the
     * same link is loaded only once.
     */
    protected var urlToLoad: OneShotEvent<Uri> = OneShotEvent()

    // RetryView
    private var retryTimer: CountDownTimer? = null
    /**
     * Counts retry taps since the last lockout; reset to 0 when the lockout starts.
     */
    private var retryAttempts = 0
    /**
     * Stays true until the first page becomes visible while not in soft login; until then
     * isLoading=false does not hide the HUD.
     */
    private var firstLoadAttempt = true
    private val attemptLimit = 3
    /**
     * 60,000 ms lockout after too many retries.
     */
    private val timeLimit = 1 * 60 * 1000L //  miliseconds
    private val COUNTDOWN_FORMAT = "%02d"

    private var ignoredURLs: List<String> = emptyList()

    /**
     * Opens the chooser whatever the permission result; openFileChooser re-checks the permission
     * and leaves out the camera options if it was denied.
     */
    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            openFileChooser()
        }

    private val imageChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when  {
            // A data URI means a file was picked; no data means a capture app wrote to one of the
            // temp files given as EXTRA_OUTPUT, so their existence on disk shows which one was
            // used.
            result.resultCode == Activity.RESULT_OK -> {
                val resultData = result.data
                if (resultData?.data != null) {
                    resultData.data?.let { resultUri ->
                        filePathCallback?.onReceiveValue(arrayOf(resultUri))
                    }
                } else {
                    if (tempImageUri?.toFile()?.exists() == true) {
                        filePathCallback?.onReceiveValue(arrayOf(tempImageUri!!))
                    }
                    if (tempVideoUri?.toFile()?.exists() == true) {
                        filePathCallback?.onReceiveValue(arrayOf(tempVideoUri!!))
                    }
                }
            }
            else -> {
                filePathCallback?.onReceiveValue(null)
            }
        }

        // Clearing these after every result means a late or repeated result cannot answer a
        // callback that was already handled.
        filePathCallback = null
        tempImageUri = null
        tempVideoUri = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstLoadAttempt = true
        // Shown before the view exists so the HUD covers the whole first page load;
        // onPageCommitVisible or a view model state change hides it.
        LoadingHUD.show(requireContext())
        // Analytics are sent only here, so a page view is logged once per fragment creation, not
        // on every screen update.
        handleScreen(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets()
        setupBindings()
    }

    @Suppress("DEPRECATION")
    private fun setupWindowInsets() {
        view?.setOnApplyWindowInsetsListener { v, insets ->
            val statusBarHeight = insets.systemWindowInsetTop
            // Only the top padding follows the status bar inset; returning the insets unconsumed
            // lets child views still receive them.
            v.setPadding(v.paddingLeft, statusBarHeight, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        // The URL is null only for a fresh WebView, so a view that is already loaded is not set up
        // again.
        if (binding.webView.url == null) binding.webView.setupWebView()

        // Runs before the countdown restart because it resets the retry button text, which the
        // timer's next tick then replaces with the countdown.
        setupServiceDownView()

        if (isCounting) {
            binding.retryButton.isEnabled = false
            binding.retryMessageTextView.visibility = View.VISIBLE
            startCountDownTimer(currentCount)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saved here because onDestroyView destroys the WebView; setupWebView restores it on the
        // next start.
        savedWebViewState = Bundle().apply {
            binding.webView.saveState(this)
        }
    }

    override fun onDestroyView() {
        retryTimer?.cancel()
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun goBack() {
        // Back first steps through the WebView history and only leaves the screen when there is
        // none left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.goBack()
        }
    }

    override fun onScreenUpdated() {
        super.onScreenUpdated()
        // Refreshes urlToLoad from the updated screen arguments without logging another page view,
        // then loads any new deep link with the extra headers.
        handleScreen(enableAnalytics = false) // to update urlToLoad
        urlToLoad.consume()?.let {
            binding.webView.loadUrl(it.toString(), extraHeaders)
        }
    }

    private fun setupBindings() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }

        // Every tap asks the view model to refresh the session; the fourth tap in a row
        // (retryAttempts 4 > attemptLimit 3) also disables the button and starts the one-minute
        // lockout.
        binding.retryButton.setOnClickListener {
            viewModel.dispatch(EcommerceHome.Action.RefreshSession)
            retryAttempts++

            if (retryAttempts > attemptLimit) {
                retryAttempts = 0
                binding.retryButton.isEnabled = false
                binding.retryMessageTextView.visibility = View.VISIBLE
                startCountDownTimer(timeLimit)
            }
        }

        // While the first page is still loading the HUD stays up even when isLoading turns false;
        // onPageCommitVisible hides it instead.
        viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) LoadingHUD.show(requireContext())
            else {
                if (!firstLoadAttempt) {
                    LoadingHUD.hide()
                }
            }
        }

        viewModel.state.map { it.isRefreshing }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) LoadingHUD.show(requireContext())
            else {
                LoadingHUD.hide()
            }
        }

        // After a session refresh the service-down panel is re-evaluated, which hides it once soft
        // login no longer applies.
        viewModel.state.map { it.sessionRefreshed }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                setupServiceDownView()
            }
        }

        // consume() inside map means each error hides the HUD once; the null left after
        // consumption is filtered out.
        viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) {
            LoadingHUD.hide()
        }

        // Each loaded recipe is consumed once and opened in the modal detail activity under the
        // "recipe" extra.
        viewModel.state
            .mapNotNull { it.recipe.consume() }
            .observe(viewLifecycleOwner) {
                val intent = Intent(requireContext(), RecipeDetailModalActivity::class.java).apply {
                    putExtra("recipe", it)
                }
                startActivity(intent)
            }

        // Used when a recipe URL could not be shown natively; the view model hands the URL back
        // and it is loaded in the WebView with the headers.
        viewModel.state
            .mapNotNull { it.originalUrl.consume() }
            .observe(viewLifecycleOwner) {
                binding.webView.loadUrl(it, extraHeaders)
            }
    }

    // Analytics
    private fun trackURLAnalyticsIfNeeded(url: Uri) {
        url.pathSegments.lastOrNull()?.let {
            if (it in eCommerceURLsToTrack) {
                analyticsManager.log(AnalyticsEvent.EcommerceProfileSection(it))
            }
        }
    }

    /**
     * Restarts the lockout with limit milliseconds, cancelling any previous timer so only one ever
     * updates the button.
     */
    private fun startCountDownTimer(limit: Long) {
        isCounting = true
        retryTimer?.cancel()
        retryTimer = object : CountDownTimer(limit, 1000) {
            override fun onTick(millsUntilFinished: Long) {
                currentCount = millsUntilFinished //save for later
                // With the one-minute limit the first tick gives 59000/1000 % 60 = 59, shown as
                // "59"; at 5000 ms it is shown as "05" because of the two-digit format.
                val seconds = (millsUntilFinished / 1000) % 60
                binding.retryButton.text =
                    "${getString(R.string.create_action_retry)} " +
                            String.format(
                                COUNTDOWN_FORMAT,
                                seconds
                            ) + " " + getString(R.string.create_device_list_retry_button_seconds)
            }

            // Re-enables retrying and clears isCounting so onStart stops restoring the lockout.
            override fun onFinish() {
                isCounting = false
                binding.retryButton.isEnabled = true
                binding.retryButton.text = getString(R.string.create_action_retry)
                binding.retryMessageTextView.visibility = View.GONE
            }
        }.start()
    }

    private fun WebView.setupWebView() {
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The previous callback gets null first, so the WebView is not left waiting for an
                // answer that will never come.
                this@EcommerceHomeController.filePathCallback?.onReceiveValue(null) // Cancel any pending callback
                this@EcommerceHomeController.filePathCallback = filePathCallback

                val callback = { openFileChooser() }

                when {
                    requireContext().hasPermission(Manifest.permission.CAMERA) -> {
                        callback()
                    }
                    else -> {
                        permissionRequestLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                // Returning true tells the WebView the app will answer filePathCallback itself,
                // through imageChooserLauncher.
                return true
            }
        }

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Order matters: ignored URLs are opened outside the app before any store
                // handling, by plain substring match against the whole URL.
                val url = request.url.toString()
                for (ignored in ignoredURLs) {
                    if (url.contains(ignored)) {
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        startActivity(intent)
                        return true
                    }
                }

                // Only store hosts are intercepted; returning false for other hosts lets the
                // WebView load them itself, without the extra headers.
                if (isStoreHost(request.url)) {
                    trackURLAnalyticsIfNeeded(request.url)

                    val segments = request.url.pathSegments
                    // For path /blog/desserts/cake the segments are [blog, desserts, cake]:
                    // recipeType is "desserts" and the three-segment case loads that recipe
                    // natively by type and slug.
                    if (segments.size > 1 && segments.contains("blog")) {
                        val recipeType = segments[1]

                        if (segments.size == 3) {
                            // Standard recipe deepLink
                            viewModel.dispatch(EcommerceHome.Action.LoadRecipeDetail(recipeType, segments[2], url))
                            return true
                        } else if (segments.size == 4) {
                            // A four-segment blog path is a recipe filter only if the filters map
                            // pairs this recipe type with the third segment; otherwise it falls
                            // through to the checks below.
                            if (DeepLinkType.RECIPE_FILTERS_MAP[recipeType] == segments[2]) {
                                deeplinkHandler.handle(url.toUri())
                                return true
                            }
                        }
                    }

                    if ("/core/attachment/ajax?action=download" in url) {
                        startDownload(url)
                        return true
                    }

                    // Guest users get a login prompt before a checkout link is handled.
                    if (deeplinkHandler.isCheckoutDeepLinkType(url.toUri()) && isGuestLogin()) {
                        showCheckoutAlert(url.toUri(), isGuestLogin())
                        return true
                    }

                    // URLs that are neither magazine nor store deep links are reloaded by hand so
                    // the extra headers go along; returning true stops the WebView from loading
                    // them a second time.
                    if (DeepLinkType.Magazine.fromURL(url.toUri(), null) == null &&
                        DeepLinkType.Ecommerce.fromURL(url.toUri()) == null
                    ) {
                        view.loadUrl(url, extraHeaders)
                    } else {
                        deeplinkHandler.handle(url.toUri(), isGuestLogin())
                    }

                    return true
                }

                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, icon: Bitmap?) {
                super.onPageStarted(view, url, icon)
                // During the first load the HUD is shown on each page start, except in soft login,
                // where the service-down panel is shown instead.
                if (firstLoadAttempt && viewModel.isSoftLogin().not()) {
                    LoadingHUD.show(requireContext())
                }
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                LoadingHUD.hide()
                if (viewModel.isSoftLogin().not()) {
                    firstLoadAttempt = false
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // WebView callbacks can still arrive after the fragment's view is gone; returning
                // early keeps binding from being touched after teardown.
                if (this@EcommerceHomeController.view == null) return
                binding.swipeRefreshLayout.isRefreshing = false

                // Keep only the PrestaShop cookies for the in-memory jar
                val cookies = cookieManager.getCookie(url) ?: return
                // A header like "a=1; Xname=2" splits into "a=1" and " Xname=2"; the name is read
                // after trimming, but kept pieces are joined back untrimmed.
                val prestaShopCookies = cookies.split(";").filter {
                    it.trim().split("=")[0].startsWith("PrestaShop")
                }
                inMemoryCookieJar.saveCookieString(prestaShopCookies.joinToString(";"))
            }
        }

        settings.setDomStorageEnabled(true)
        settings.setJavaScriptEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)

        // Cookies are read before the WebView state is restored or any page loads, so
        // loadEcommerceHome can install them before the first request.
        val sessionCookies = getEcommerceCookies()

        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(this, true)

        val savedState = savedWebViewState
        savedState?.let {
            restoreState(it)
            savedWebViewState = null
        }

        // Without a saved state nothing is shown yet, and a pending deep link must replace
        // whatever the restored history shows.
        if (savedState == null || pendingDeepLink != null) {
            loadEcommerceHome(this, sessionCookies)
        }
    }

    private fun showCheckoutAlert(uri: Uri, isGuestLogin: Boolean) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.create_guest_login_alert_title)
            setMessage(R.string.create_guest_login_alert_message)
            // Guest state is read again at click time, since it may have changed while the dialog
            // was open.
            setPositiveButton(R.string.create_guest_login_login_button) { _, _ ->
                deeplinkHandler.handle(uri, this@EcommerceHomeController.isGuestLogin())
            }
            setNegativeButton(R.string.create_action_cancel, null)
        }.show()
    }

    private fun isStoreHost(uri: Uri): Boolean {
        val host = uri.host ?: return false
        // Matches either listed domain exactly or any subdomain of it, ignoring case; a host that
        // only contains the domain elsewhere in its name does not match.
        return listOf("ikohs.com", "create-store.com").any {
            host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true)
        }
    }

    private fun extractIdElement(url: String): String? {
        // For a URL containing "&id_element=42ab&x=1" this returns "42ab"; without that parameter
        // it returns null.
        val regex = "&id_element=([A-Za-z0-9]+)".toRegex()
        return regex.find(url)?.groupValues?.get(1)
    }

    private fun startDownload(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setTitle("Create Manual")
        request.setDescription("Downloading...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val idElement = extractIdElement(url)
        val fileName = "create_manual_$idElement.pdf"

        val appExternalFilesDirs = requireContext().getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
        // Saves into the app's own external Downloads folder when one is reported, and otherwise
        // into the public Downloads folder.
        if (appExternalFilesDirs.isNotEmpty()) {
            val baseDir = appExternalFilesDirs.first()
            request.setDestinationUri(Uri.fromFile(File(baseDir, fileName)))
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    private fun getEcommerceCookies() : List<Cookie> {
        // Only the session and store cookies pass this name filter; three fixed marker cookies for
        // the store domain are then appended.
        val sessionCookies = inMemoryCookieJar.getAll().filter {
            it.name == "JSESSIONID" || it.name == "IKOHS" || it.name == "logged" || it.name.startsWith("PrestaShop")
        }.toMutableList()

        sessionCookies.add(getIdentifyingCookie())
        sessionCookies.add(getAppOsCookie())
        sessionCookies.add(getAppVersionCookie())

        return sessionCookies
    }

    private fun getIdentifyingCookie() : Cookie {
        return Cookie.Builder().domain("create-store.com").name("X-App-Mobile").value("true").path("/").build()
    }

    private fun getAppOsCookie() : Cookie {
        return  Cookie.Builder().domain("create-store.com").name("X-App-Mobile-Os").value("android").path("/").build()
    }

    private fun getAppVersionCookie() : Cookie {
        return  Cookie.Builder().domain("create-store.com").name("X-App-Version").value("4.14.5").path("/").build()
    }

    protected suspend fun loadCookie(url: String, cookie: Cookie) {
        // Suspends until the cookie manager reports that the cookie is stored, so
        // loadEcommerceHome can set cookies one after another before loading.
        return suspendCoroutine { continuation ->
            if (cookie.name == "JSESSIONID") {
                // For the session id cookie, existing session cookies are cleared first, and the
                // cookie is set again once the clearing completes.
                cookieManager.removeSessionCookies { cookieManager.setCookie(url, cookie.toString()) }
            }
            cookieManager.setCookie(url, cookie.toString()) { continuation.resume(Unit) }
        }
    }

    open fun isGuestLogin(): Boolean {
        return viewModel.isGuestLogin()
    }

    // Ecommerce
    open fun sendOnViewCreatedAnalytics(accessMode: WebviewAccessMode) {
        analyticsManager.log(AnalyticsEvent.EcommercePageView(accessMode.toString()))
    }

    open fun loadEcommerceHome(webView: WebView, sessionCookies: List<Cookie>) {
        lifecycleScope.launch {
            // Takes only the first config emission; if it has no store URL, nothing is loaded but
            // the ignored URLs are still fetched.
            getConfigInteractor.execute().take(1).first().ecommerceInfo?.url?.let { defaultUrl ->
                val ecommerceHomeUrl = urlToLoad.consume()?.toString() ?: defaultUrl
                pendingDeepLink = null

                // Skipping an equal URL avoids reloading a page the restored state already shows.
                if (webView.url != ecommerceHomeUrl) {
                    sessionCookies.forEach { cookie -> loadCookie(ecommerceHomeUrl, cookie) }
                    webView.loadUrl(ecommerceHomeUrl)
                }
            }

            // Until this returns the list is empty, so shouldOverrideUrlLoading opens no URL
            // outside the app during that time.
            ignoredURLs = getWebViewIgnoredURLsInteractor.execute()

            // Flushing writes the cookie store to disk; it runs on the IO dispatcher to keep disk
            // work off the main thread.
            withContext(Dispatchers.IO) {
                cookieManager.flush()
            }
        }
    }

    open fun handleScreen(enableAnalytics: Boolean) {
        val args: EcommerceHomeScreen = getScreen()
        var webviewAccessMode = WebviewAccessMode.CLICK
        // A deep link in the screen arguments replaces urlToLoad and marks the visit as a deep
        // link for analytics; otherwise it counts as a click.
        args.deeplink?.let {
            urlToLoad = OneShotEvent(it.uri)
            webviewAccessMode = WebviewAccessMode.DEEPLINK
        }

        if (enableAnalytics) {
            sendOnViewCreatedAnalytics(webviewAccessMode)
        }
    }

    //ServiceDown case
    open fun setupServiceDownView() {
        // The panel shows only in soft login; the texts are set each time, which also resets the
        // retry button label.
        binding.serviceDownView.visibility = if (viewModel.isSoftLogin()) View.VISIBLE else View.GONE
        binding.serviceDownIcon.setImageResource(com.tordeto.create.dev.R.drawable.ecommerce_service_down_icon)
        binding.serviceDownTitleTextView.text =
            ResourcesWrapper.getString(R.string.create_error_screen_generic_error_title)
        binding.serviceDownMessageTextView.text =
            ResourcesWrapper.getString(R.string.create_ecommerce_service_down_error_message)
        binding.retryButton.text = ResourcesWrapper.getString(R.string.create_action_retry)
    }

    //MediaUpload
    private fun openFileChooser() {
        val hasCameraPermissions = requireContext().hasPermission(Manifest.permission.CAMERA)

        // takeIf on the fragment yields null without camera permission, so the camera and video
        // options are left out of the chooser.
        val cameraIntent = takeIf { hasCameraPermissions }?.let {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // A timestamped name gives each capture its own file in the external cache; its
                // file URI is kept for the result handler.
                val photoFile = File(requireContext().externalCacheDir, "tempImage${System.currentTimeMillis()}.jpg")
                tempImageUri = Uri.fromFile(photoFile)
                putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
            }
        }

        val videoCaptureIntent = takeIf { hasCameraPermissions }?.let {
            Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                val videoFile = File(requireContext().externalCacheDir, "tempVideo${System.currentTimeMillis()}.mp4")
                tempVideoUri = Uri.fromFile(videoFile)
                putExtra(MediaStore.EXTRA_OUTPUT, tempVideoUri)
            }
        }

        val contentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
        }

        val extraIntents = listOfNotNull(cameraIntent, videoCaptureIntent).toTypedArray()

        // The content picker for any type is the main option, and the capture intents appear as
        // extra initial choices.
        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, contentIntent)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
        }

        imageChooserLauncher.launch(chooserIntent)
    }
}
