/*
 * Checks three figure sources without the UI: formatBytes, the first-seen line that
 * ConnectionHistoryViewModel keeps per host and port through LogPreferencesHelper, and the last
 * location that LocationRepository keeps when a fetch fails. The location test builds the
 * repository from AppModule's provider chain. It points the repository at the server that
 * startLocationStandIn starts, and that server must be stopped before the test ends.
 */
package com.v2.talsatec.figures

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.di.AppModule
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.repository.LocationRepository
import com.v2.talsatec.startLocationStandIn
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.utils.LogPreferencesHelper
import com.v2.talsatec.utils.formatBytes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiguresTest {
    @Test
    fun formatBytesTakesKiBAndStepsUpByThousandTwentyFour() {
        // The input counts KiB. Below 1024 it prints a whole number with KB, so 1023 gives 1023
        // KB. 1536 / 1024 = 1.5 gives 1.5 MB, with one decimal.
        assertEquals("1023 KB", formatBytes(1023))
        assertEquals("1.5 MB", formatBytes(1536))
        assertEquals("2.0 GB", formatBytes(2L * 1024 * 1024))
        // 2048 × 1024³ KiB is 2048 TiB, and TB is the last unit, so the result is 2048.0 TB rather
        // than a larger unit.
        assertEquals("2048.0 TB", formatBytes(2048L * 1024 * 1024 * 1024))
    }

    @Test
    fun firstSeenTimesAreKeptAcrossUpdates() {
        val helper = LogPreferencesHelper(ApplicationProvider.getApplicationContext<Context>())
        val model = ConnectionHistoryViewModel(helper)
        val log = ConnectionHistoryModel(2048, 1024, "example.com", 443, "Proxy", 1000L, 1250L)
        model.updateLogs(listOf(log))
        val first = model.connectionLogs.value.single().time!!
        // After the first-seen part the line reads 2048 / 1024 = 2 Kb down, 1024 / 1024 = 1 Kb up
        // and 1250 − 1000 = 250 ms.
        assertEquals("Download: 2 Kb | Upload: 1 Kb | 250 ms", first.substringAfter(" | "))

        // The whole line, figures included, is stored under host:port. So the same key with new
        // bytes and a new end keeps the first line, while port 80 is a new key and gets its own
        // entry.
        model.updateLogs(listOf(log.copy(bytes_recvd = 409600, end = 9000L), log.copy(port = 80)))
        assertEquals(first, model.connectionLogs.value[0].time)
        assertEquals(first, helper.getLogTimestamp("example.com:443"))
        assertNotNull(helper.getLogTimestamp("example.com:80"))
    }

    @Test
    fun aFailedLookupKeepsTheLastLocation() {
        val standIn = startLocationStandIn()
        val repository = LocationRepository(AppModule.provideLocationService(AppModule.provideRetrofit(AppModule.provideGsonConverterFactory())))
        runBlocking { repository.fetchLocationInfo() }
        val found = repository.locationInfo.value
        assertEquals("DE", found?.country_iso)
        standIn.stop()
        // With the server stopped the fetch throws out of runBlocking, and the next line checks
        // that the failure left locationInfo as it was.
        assertThrows(Exception::class.java) { runBlocking { repository.fetchLocationInfo() } }
        assertEquals(found, repository.locationInfo.value)
    }
}
