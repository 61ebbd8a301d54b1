/*
 * Shows a web page inside a fragment by hosting an Android WebView in Compose content. When the
 * fragment's view is created, it binds the layout, reads the "appUrl" argument and sets the
 * Compose content of the container, which builds a configured WebView and loads that URL. created
 * must assign the binding and URL before initCompose reads them.
 */
package com.zenvenor.selfservice.ui

import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvenor.selfservice.R
import app.databinding.ComposeBackgroundBinding

class AppWebViewFragment : BaseFragment() {

    private var _binding: ComposeBackgroundBinding? = null

    private var appUrl: String? = null

    private fun initCompose() {
        _binding?.composeContainer?.apply {
            // The composition is disposed when the container detaches from the window or is
            // released from a pool.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                appUrl?.let { loadWebUrl(url = it) }
            }
        }
    }

    override fun created(view: View) {
        // Binds boundView rather than the view parameter.
        _binding = ComposeBackgroundBinding.bind(boundView)
        // Missing arguments or a missing key leave appUrl null, so the composition shows nothing.
        appUrl = arguments?.getString("appUrl")
        initCompose()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_compose_base
    }

    @Composable
    fun loadWebUrl(url: String) {
        AndroidView(
            factory = {
                val view = WebView(requireContext())
                view.apply {
                    with(settings) {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        cacheMode = WebSettings.LOAD_DEFAULT
                        // HTTPS pages may not load any HTTP subresources.
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(true)
                        javaScriptEnabled = true
                        databaseEnabled = true
                        domStorageEnabled = true
                    }
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // opening an external browser.
                    webViewClient = WebViewClient()

                    // Skips the first draw pass once, then detaches itself
                    viewTreeObserver.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                viewTreeObserver.removeOnPreDrawListener(this)
                                return false
                            }
                        }
                    )


                    loadUrl(url)
                }
            }
        )
    }
}
