/*
 * Holds app-wide session state: nullable caches, flags for a dialog and an animation, and a lazily
 * built repository and image loader. Each get-prefixed property hands back the cached value or a
 * default object, so callers never see null. Subclasses can replace the repository or image loader
 * by overriding the provider methods.
 */
package com.zenvenor.selfservice.utils

import android.content.Context
import hd.ImageLoader
import hd.ImageLoaderImpl
import hd.Repository

open class Services(
    private val context: Context
) {
    var cachedAnnouncement: AnnouncementConfig? = null
    var cachedUserProfile: UserDetailsResponse? = null
    var cachedFaqResponse: List<FaqResponse>? = null
    var cachedAppBlackWeek: AppBlackWeekData? = null
    var showBlackWeekDialogFromNotification: Boolean = false

    var initiateRainAnimation: Boolean = true

    val getCachedAnnouncement
        get() = cachedAnnouncement ?: AnnouncementConfig()

    val getCachedUserProfile
        get() = cachedUserProfile ?: UserDetailsResponse(null, null)

    val getcachedAppBlackWeek
        get() = cachedAppBlackWeek ?: AppBlackWeekData()

    /**
     * Falls back to a one-item list holding a default FaqResponse, not an empty list.
     */
    val getcachedFaqResponse
        get() = cachedFaqResponse ?: listOf(FaqResponse())

    /**
     * Resets the session caches and flags; cachedAnnouncement is not cleared, so it keeps its
     * value through this reset.
     */
    fun disposeAllModels() {
        cachedUserProfile = null
        initiateRainAnimation = true
        cachedFaqResponse = null
        cachedAppBlackWeek = null
        showBlackWeekDialogFromNotification = false
    }

    /**
     * Created through the overridable provider on first access and reused after that.
     */
    val getRepository: Repository by lazy { repositoryProvider() }

    protected open fun repositoryProvider() = Repository()

    val imageLoader: ImageLoader by lazy { imageLoaderProvider() }

    protected open fun imageLoaderProvider(): ImageLoader = ImageLoaderImpl(context)
}
