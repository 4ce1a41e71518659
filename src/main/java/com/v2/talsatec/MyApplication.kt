/*
 * Once Hilt_MyApplication has injected it, onCreate starts a background location lookup. As Coil's
 * ImageLoaderFactory, it supplies the one ImageLoader that AsyncImage calls use, with caches built
 * by the companion functions.
 */
package com.v2.talsatec

import android.app.Application
import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.v2.talsatec.repository.LocationRepository
import com.v2.talsatec.utils.LogPreferencesHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class extends Hilt_MyApplication directly, so the annotation names the real base class.
 */
@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication(), ImageLoaderFactory {

    /**
     * Both fields are lateinit, so reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var logPreferencesHelper: LogPreferencesHelper

    override fun onCreate() {
        // Hilt_MyApplication injects the fields above before this returns.
        super.onCreate()
        // The public-IP location is looked up once per process start, off the main thread. Offline
        // or unreachable, the location stays as it was instead of the failure ending the app.
        CoroutineScope(Dispatchers.IO).launch {
            // The launched job has no parent, so nothing cancels it; it ends when the lookup
            // returns or throws.
            try {
                fetchLocation(this@MyApplication)
            } catch (e: Exception) {
                Log.w("MyApplication", "Location lookup failed: $e")
            }
        }
    }

    /**
     * Coil's image loader for the whole app; both caches are built on first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .memoryCache(ApplicationLazyProvider(this, 0) as () -> MemoryCache?)
            .diskCache(ApplicationLazyProvider(this, 1) as () -> DiskCache?)
            .build()

    companion object {
        // @JvmStatic exposes these functions as static methods on MyApplication for Java callers.
        // The memory cache may take a quarter of the app's available memory.
        @JvmStatic
        fun createMemoryCache(application: MyApplication): MemoryCache =
            MemoryCache.Builder(application).maxSizePercent(0.25).build()

        // The cache lives in image_cache under cacheDir, which the system may clear, and is
        // limited to 2% of the disk space Coil measures for that directory.
        @JvmStatic
        fun createDiskCache(application: MyApplication): DiskCache =
            DiskCache.Builder()
                .directory(application.cacheDir.resolve("image_cache"))
                .maxSizePercent(0.02)
                .build()
    }
}
