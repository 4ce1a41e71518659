package com.v2.talsatec.model

/**
 * LocationModel represents the location information of the user.
 *
 * @property country The country of the user.
 * @property asn_org The ASN organization of the user.
 * @property region_name The region name of the user.
 * @property country_iso The country ISO code of the user.
 */
data class LocationModel(
    val country: String,
    val asn_org: String,
    val region_name: String,
    val country_iso: String
)
