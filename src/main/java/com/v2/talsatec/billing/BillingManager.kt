/*
 * Wraps a Play Billing client for subscriptions. It builds the client on construction with itself
 * as the purchase listener, connects on request, queries products and owned purchases, and
 * launches purchase or upgrade flows. Purchases from a finished flow arrive in onPurchasesUpdated,
 * and restorePurchases fetches owned ones; both send each purchase through handlePurchase.
 * handlePurchase acknowledges purchased, unacknowledged items and fires
 * onPurchaseCompletedCallback once for each purchase that ends acknowledged. The query, launch and
 * restore calls expect startConnection to have reported success first.
 */
package com.v2.talsatec.billing

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

class BillingManager(private val context: Context) : PurchasesUpdatedListener {
    /**
     * Assigned in init through setupBillingClient, so it is set before any public method can run.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set by the owner and read only inside purchase handling, so it can be assigned after
     * construction as long as that happens before purchases arrive. When it is null, completions
     * go unreported.
     */
    var onPurchaseCompletedCallback: (() -> Unit)? = null


    init {
        Log.d("BillingManager", "Initializing BillingManager")
        setupBillingClient()
    }

    /**
     * Acknowledges the purchase and, on any non-OK result, re-issues itself straight from the
     * callback with one fewer retry. The default of 3 gives up to four attempts (3, 2, 1, 0)
     * before the final error log.
     */
    private fun acknowledgePurchaseWithRetry(purchase: Purchase, retryCount: Int = 3) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onPurchaseCompletedCallback?.invoke()
            } else {
                Log.e("BillingManager", "Failed to acknowledge purchase: ${billingResult.debugMessage}")
                if (retryCount > 0) {
                    Log.d("BillingManager", "Retrying acknowledgment, attempts remaining: $retryCount")
                    acknowledgePurchaseWithRetry(purchase, retryCount - 1)
                } else {
                    Log.e("BillingManager", "Failed to acknowledge purchase after retries")
                }
            }
        }
    }

    /**
     * Pending or other non-PURCHASED items, which enablePendingPurchases lets through, are only
     * logged and are never acknowledged or reported.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.d("BillingManager", "Purchase not in PURCHASED state: ${purchase.purchaseState}")
            return
        }
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // Makes a single acknowledgement attempt; if it fails, the completion callback is not
            // fired for this purchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onPurchaseCompletedCallback?.invoke()
                } else {
                    Log.e("BillingManager", "Acknowledgment failed: ${billingResult.debugMessage}")
                }
            }
        } else {
            // Already-acknowledged purchases, such as ones found again by restorePurchases, report
            // completion without another acknowledgement call.
            onPurchaseCompletedCallback?.invoke()
        }
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        Log.d("BillingManager", "BillingClient setup complete")
    }

    /**
     * Receives the results of flows started by purchaseSubscription, because setupBillingClient
     * registered this object as the listener.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("BillingManager", "onPurchasesUpdated called with response code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
        // An OK code with a null list falls through to the last branch and is logged as a failure.
        // Each returned purchase is handled in list order.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.d("BillingManager", "Purchase updated successfully, count: ${purchases.size}")
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("BillingManager", "User canceled the purchase")
        } else {
            Log.e("BillingManager", "Purchase update failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * Only builds and launches the flow; the launch result is just logged, and the purchase
     * outcome arrives later in onPurchasesUpdated.
     */
    fun purchaseSubscription(
        activity: Activity,
        productDetails: ProductDetails,
        offerToken: String? = null,
        oldPurchaseToken: String? = null,
        isUpgrade: Boolean = false
    ) {
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        offerToken?.let {
            productDetailsParamsBuilder.setOfferToken(it)
        }

        val productDetailsParams = productDetailsParamsBuilder.build()

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))

        // Replacing an existing subscription needs both the flag and the old token; if either is
        // missing, the flow is a plain new purchase. WITHOUT_PRORATION is the replacement mode
        // used.
        if (isUpgrade && oldPurchaseToken != null) {
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITHOUT_PRORATION)
                .build()
            billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        val billingFlowParams = billingFlowParamsBuilder.build()
        Log.d("BillingManager", "Launching billing flow for subscription: ${productDetails.productId}")
        val result = billingClient.launchBillingFlow(activity, billingFlowParams)
        Log.d("BillingManager", "Billing flow launched with response code: ${result.responseCode}, message: ${result.debugMessage}")
    }

    /**
     * Asks for the details of one subscription product ID. The callback receives the list only on
     * OK and is never invoked on failure.
     */
    fun queryAvailableSubscriptions(productId: String, onSubscriptionsQueried: (List<ProductDetails>) -> Unit) {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ))
            .build()

        Log.d("BillingManager", "Querying available subscriptions for product ID: $productId")
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("BillingManager", "Subscriptions queried successfully: $productDetailsList")
                onSubscriptionsQueried.invoke(productDetailsList)
            } else {
                Log.e("BillingManager", "Failed to query subscriptions: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Returns the owned subscription purchases as the library reports them, without acknowledging
     * them. As with the product query, the callback is skipped on error.
     */
    fun queryPurchases(onPurchasesQueried: (List<Purchase>) -> Unit) {
        Log.d("BillingManager", "Querying current purchases")
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("BillingManager", "Purchases queried successfully, count: ${purchasesList.size}")
                onPurchasesQueried.invoke(purchasesList)
            } else {
                Log.e("BillingManager", "Failed to query purchases: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Unlike queryPurchases, this sends every owned subscription through handlePurchase and always
     * answers the callback exactly once.
     */
    fun restorePurchases(onRestoreComplete: (Boolean) -> Unit) {
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
            Log.d("BillingManager", "Restoring purchases, count: ${purchases.size}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // true means at least one purchase came back, whatever its state, and it is
                // reported without waiting for the acknowledgements started in handlePurchase.
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                    onRestoreComplete.invoke(true) // Восстановление успешно
                } else {
                    onRestoreComplete.invoke(false) // Подписки отсутствуют
                }
            } else {
                Log.e("BillingManager", "Failed to restore purchases: ${billingResult.debugMessage}")
                onRestoreComplete.invoke(false) // Ошибка выполнения запроса
            }
        }
    }


    /**
     * onConnected runs only when setup returns OK. A failed setup is only logged, so the caller
     * learns of it only through the missing call.
     */
    fun startConnection(onConnected: () -> Unit) {
        Log.d("BillingManager", "Starting billing connection")
        billingClient.startConnection(object : BillingClientStateListener {
            // Only logs; onConnected is not run again, and nothing here reconnects the client.
            override fun onBillingServiceDisconnected() {
                Log.e("BillingManager", "Billing service disconnected")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingManager", "Billing setup finished successfully")
                    onConnected.invoke()
                } else {
                    Log.e("BillingManager", "Billing setup failed: ${billingResult.debugMessage}")
                }
            }
        })
    }
}
