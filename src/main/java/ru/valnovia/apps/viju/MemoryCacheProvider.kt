/*
 * On first resolve, builds a media cache in the "media" subfolder of the app cache directory. Its
 * limit is one eighth of the memory the system reports as available at that moment, and every
 * later call returns the same store.
 */
package ru.valnovia.apps.viju

import android.app.ActivityManager
import android.content.Context
import java.io.File

class MemoryCacheProvider(
    private val context: Context
) : CacheProvider {
    private val cache by LazyFactory.lazy {
        val myAlloc = 8
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memoryInfo)
        // Example: 800 MB reported available gives a limit of 100 MB, counted in bytes.
        val avail = memoryInfo.availMem / myAlloc
        val dirSupplier = File(context.cacheDir, "media")
        val sizer = MemoryLimit(avail)
        val folderSizer = CacheSizer(context)
        CacheStore(dirSupplier, sizer, folderSizer)
    }


    override fun resolve(): Any {
        return cache
    }
}
