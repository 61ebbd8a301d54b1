/*
 * Copies the given text to the clipboard as plain text and confirms with a long toast below
 * Android 13; a null context makes the call do nothing.
 */
package com.zenvenor.selfservice.ui.family

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.zenvenor.selfservice.R

class CopyToClipboard(private val context: Context?, private val text: String) : () -> Unit {
    override fun invoke() {
        context?.let { ctx ->
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", text)
            // If the clipboard service is unavailable nothing is copied, yet the toast below still
            // appears on older versions.
            clipboard?.setPrimaryClip(clip)

            // Android 13+ shows its own confirmation when the clipboard changes
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Toast.makeText(ctx, ctx.getString(R.string.copied), Toast.LENGTH_LONG).show()
            }
        }
    }
}
