/*
 * Hands out descriptors for files bundled in the app's assets through content URIs and offers
 * nothing else: openAssetFile turns the URI into an asset name, while query, insert, update,
 * delete and getType return null or zero. The mode argument and the URI's authority play no part
 * in choosing the file.
 */
package com.zenvenor.selfservice.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.util.Log
import java.io.FileNotFoundException
import java.io.IOException

class VideoProviderKotlin(): ContentProvider() {
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        Log.d("Content Provider", "Content Provider")
        val assetManager = context!!.assets
        val path = uri.lastPathSegment?: throw FileNotFoundException()
        // An asset that cannot be opened prints its stack trace and yields null rather than an
        // exception.
        var  descriptor = try {
            assetManager.openFd(path)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        return descriptor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        // ContentProvider's base implementation ignores the signal and forwards to the
        // five-argument query above, so this also returns null.
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
