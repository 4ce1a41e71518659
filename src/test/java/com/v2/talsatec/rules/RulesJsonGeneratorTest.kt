package com.v2.talsatec.rules

import com.v2.talsatec.utils.Mode
import com.v2.talsatec.utils.RulesJsonGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesJsonGeneratorTest {
    private val ads = """{"domain":["geosite:category-ads"],"outboundTag":"Reject","type":"field"}"""
    private val youTube = """{"domain":["geosite:YouTube"],"outboundTag":"Proxy","type":"field"}"""
    private fun all(tag: String) = """{"ip":["0.0.0.0/0"],"outboundTag":"$tag","type":"field"}"""
    private fun json(vararg rules: String) = """{"domainStrategy":"IPIfNonMatch","rules":[${rules.joinToString(",")}]}"""

    private fun rules(mode: Mode, blockAds: Boolean, services: List<String>) =
        RulesJsonGenerator().generateRulesJson(mode, blockAds, services)

    @Test
    fun eachModeWithAndWithoutBlockAdsAndServices() {
        val services = listOf("Block Ads", "YouTube")
        assertEquals(json(all("Proxy")), rules(Mode.Global, false, emptyList()))
        // Global ignores blockAds and the services and always yields only the catch-all to Proxy.
        assertEquals(json(all("Proxy")), rules(Mode.Global, true, services))
        assertEquals(json(all("Direct")), rules(Mode.Direct, false, emptyList()))
        // The Block Ads entry in services makes no geosite rule of its own; the ads rule comes
        // from the flag. The service rule goes to Proxy while everything else goes Direct.
        assertEquals(json(ads, youTube, all("Direct")), rules(Mode.Direct, true, services))
        assertEquals(json(youTube, all("Direct")), rules(Mode.Direct, false, listOf("YouTube")))
        assertEquals(json(all("Proxy")), rules(Mode.Proxy, false, emptyList()))
        // In Proxy mode the same rules come before a catch-all to Proxy.
        assertEquals(json(ads, youTube, all("Proxy")), rules(Mode.Proxy, true, services))
    }
}
