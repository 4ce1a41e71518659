/*
 * Builds a routing configuration as JSON and prepares the data files it uses. generateRulesJson
 * adds rules in a fixed order (optional ad rejection, one Proxy rule per chosen service, then a
 * catch-all chosen by mode) and serialises them with Gson. initializeGeoAndSiteFiles copies the
 * bundled geo.mmdb and site.dat into app storage and exposes that directory through
 * ASSET_LOCATION.
 */
package com.v2.talsatec.utils

import android.content.Context
import android.system.Os
import android.util.Log
import com.google.gson.Gson
import com.v2.talsatec.R
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class RulesJsonGenerator @Inject constructor() {

    /**
     * Replaces any file of that name in filesDir; both streams are closed by use even if the copy
     * throws.
     */
    private fun copyRawResourceToFile(context: Context, resourceId: Int, fileName: String) {
        val resourceAsStream = context.resources.openRawResource(resourceId)
        val file = File(context.filesDir, fileName)
        resourceAsStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }

        }
    }

    fun generateRulesJson(mode: Mode, blockAds: Boolean, selectedServices: List<String>): String {
        val rules = mutableListOf<Map<String, Any>>()

        Log.d("RulesJsonGenerator", "Starting rule generation for mode: $mode")
        Log.d("RulesJsonGenerator", "Initializing geosites and context assets.")

        // Add block ads rule
        if (blockAds && mode != Mode.Global) {
            Log.d("RulesJsonGenerator", "Adding block ads rule.")
            // In Global mode this rule is skipped even when blockAds is true.
            rules.add(
                mapOf(
                    "domain" to listOf("geosite:category-ads"),
                    "outboundTag" to "Reject",
                    "type" to "field"
                )
            )
        }

        // Iterate through selected services and add them to rules
        if (mode != Mode.Global) {
            // Block Ads is dropped because the blockAds flag handles it; each other entry is used
            // as a geosite name, so duplicates yield duplicate rules.
            selectedServices
                .filter { it != "Block Ads" }
                .forEach { service ->
                    Log.d("RulesJsonGenerator", "Adding service to rules: $service")
                    rules.add(
                        mapOf(
                            "domain" to listOf("geosite:$service"),
                            "outboundTag" to "Proxy",
                            "type" to "field"
                        )
                    )
                }
        }

        // Catch-all rule for the selected mode
        when (mode) {
            // Both earlier blocks are skipped in Global mode, so this is the only rule.
            Mode.Global -> {
                Log.d("RulesJsonGenerator", "Adding global mode rule.")
                rules.add(
                    mapOf(
                        "ip" to listOf("0.0.0.0/0"),
                        "outboundTag" to "Proxy",  // Route all IPs through Proxy
                        "type" to "field"
                    )
                )
            }

            Mode.Direct -> {
                Log.d("RulesJsonGenerator", "Adding direct mode rule.")
                rules.add(
                    mapOf(
                        "ip" to listOf("0.0.0.0/0"),
                        "outboundTag" to "Direct",  // Route all IPs through Direct
                        "type" to "field"
                    )
                )
            }

            // Same catch-all as Global; the two modes differ only in the ad and service rules
            // added before it.
            Mode.Proxy -> {
                Log.d("RulesJsonGenerator", "Adding proxy mode rule.")
                rules.add(
                    mapOf(
                        "ip" to listOf("0.0.0.0/0"),
                        "outboundTag" to "Proxy",  // Route all IPs through Proxy
                        "type" to "field"
                    )
                )
            }
        }

        // Create final JSON structure
        val routingRules = mapOf(
            "domainStrategy" to "IPIfNonMatch",
            "rules" to rules
        )

        val json = Gson().toJson(routingRules)


        Log.d("RulesJsonGenerator", "Generated Rules: $rules")
        Log.d("RulesJsonGenerator", "Generated JSON: $json")
        Log.d("RulesJsonGenerator", "Mode: $mode, Block Ads: $blockAds, Selected Services: $selectedServices")

        return json
    }

    // Initialize geo and site.dat files if not present
    fun initializeGeoAndSiteFiles(context: Context) {
        // When the listing is null, the method returns before copying and before ASSET_LOCATION is
        // set.
        val filesList = context.filesDir.list() ?: return
        val filesToCopy = listOf(
            "geo.mmdb" to R.raw.geo,
            "site.dat" to R.raw.site
        )
        // Only files missing by name are copied, so an existing copy is kept even if the bundled
        // resource differs.
        filesToCopy.filter { (fileName, _) ->
            fileName !in filesList
        }.forEach { (fileName, rawResourceId) ->
            copyRawResourceToFile(context, rawResourceId, fileName)
        }
        // Overwrites any earlier value for this process, even when nothing was copied.
        Os.setenv("ASSET_LOCATION", context.filesDir.absolutePath, true)
    }
}
