/*
 * Shows a login page in a full-height bottom sheet and watches where it navigates: onCreateView
 * builds a JavaScript-enabled WebView whose client sends each navigation it is asked about to
 * handleSession, which stops at the first address with a non-empty SFSession value, while onCancel
 * covers the user closing the sheet first.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R

/**
 * The web login page in a sheet. When the page hands back the session (an address carrying the
 * SFSession parameter), the sheet passes its value to onSessionHandler and closes; closing it
 * otherwise calls onBack.
 */
class CiamBottomSheet(
    val loginUrl: String,
    val onSessionHandler: (String) -> Unit,
    val onBack: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Expands the sheet once shown so the page doesn't open at the collapsed peek height.
        dialog?.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true keeps the WebView from loading the session address; false lets
                // every other page load as usual.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                    handleSession(request.url)
            }
            loadUrl(loginUrl)
        }
    }

    private fun handleSession(url: Uri): Boolean {
        val session = url.getQueryParameter("SFSession")
        if (session.isNullOrEmpty()) return false
        onSessionHandler(session)
        // dismiss does not run onCancel, so after a session only onSessionHandler is called, not
        // onBack.
        dismiss()
        return true
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onBack()
    }
}
