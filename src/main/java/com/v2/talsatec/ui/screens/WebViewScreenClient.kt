/*
 * Blocks in-view navigation to any URL whose string is not exactly one of the two policy URLs.
 */
package com.v2.talsatec.ui.screens

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewScreenClient(private val privacyPolicyUrl: String, private val termsOfServiceUrl: String) : WebViewClient() {
    /**
     * Returning true cancels the load, so a trailing slash or query difference is blocked, and so
     * is a null request.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        return request?.url.toString() != privacyPolicyUrl && request?.url.toString() != termsOfServiceUrl
    }
}
