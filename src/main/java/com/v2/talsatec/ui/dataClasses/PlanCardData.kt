/*
 * Describes one plan offer: its name, details text, discount label and the SKU id that identifies
 * it.
 */
package com.v2.talsatec.ui.dataClasses

data class PlanCardData(
    val planName: String,
    val planDetails: String,
    val discount: String,
    val skuId: String
)
