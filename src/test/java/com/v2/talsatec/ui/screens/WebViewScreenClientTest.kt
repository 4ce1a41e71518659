/*
 * Checks that WebViewScreenClient lets a WebView load only the two page URLs it is built with:
 * shouldOverrideUrlLoading returning false lets the load go ahead, and true stops it.
 */
package com.v2.talsatec.ui.screens

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewScreenClientTest {
    private val policy = "https://example.org/privacy/"
    private val terms = "https://example.org/terms/"

    /**
     * A main-frame GET with a gesture, so only the URL varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun onlyThePolicyAndTermsPagesLoad() {
        val client = WebViewScreenClient(policy, terms)
        val view = WebView(ApplicationProvider.getApplicationContext())
        assertFalse(client.shouldOverrideUrlLoading(view, request(policy)))
        assertFalse(client.shouldOverrideUrlLoading(view, request(terms)))
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.org/other/")))
        // The policy URL without its trailing slash is refused, so a near match is not enough.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.org/privacy")))
        // A null request is refused rather than throwing; the cast picks the WebResourceRequest
        // overload over the String one.
        assertTrue(client.shouldOverrideUrlLoading(view, null as WebResourceRequest?))
    }
}
