package com.v2.talsatec.ui.screens

import android.content.Context
import android.webkit.WebView

import androidx.compose.runtime.MutableState

import com.v2.talsatec.ui.viewModel.ModeViewModel

// kind 0 builds the WebView, any other kind adds a domain from the rules sheet
class WebViewOrRulesSheetLambda(
    val urlOrViewModel: Any?,
    val privacyUrlOrOnClick: Any?,
    val termsUrlOrState: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind decides how the three untyped fields and obj are cast. If they don't match, a
     * ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val context = obj as Context
                val url = urlOrViewModel as String
                val privacyPolicyUrl = privacyUrlOrOnClick as String
                val termsOfServiceUrl = termsUrlOrState as String
                val view = WebView(context)
                // Scripts run, but file and content access are off. The privacy and terms URLs go
                // to the client, and only the first URL is loaded.
                view.settings.javaScriptEnabled = true
                view.settings.allowFileAccess = false
                view.settings.allowContentAccess = false
                view.webViewClient = WebViewScreenClient(privacyPolicyUrl, termsOfServiceUrl)
                view.loadUrl(url)
                return view
            }
            else -> {
                // The rules sheet's add-domain action: obj is the domain. It is added, the rule
                // change is reported and the add-domain sheet is hidden.
                val mutableState = termsUrlOrState as MutableState<Boolean>
                val domain = obj as String
                (urlOrViewModel as ModeViewModel).addService(domain)
                (privacyUrlOrOnClick as () -> Unit)()
                mutableState.value = false
                return Unit
            }
        }
    }
}
