/*
 * Shares the user's referral code. The send is logged first, then a plain-text share message is
 * built from the item's template and sent through the system share chooser. The log entry is
 * written before the chooser opens, so it is recorded even if the user cancels.
 */
package com.zenvenor.selfservice.ui.v5.referral

import android.content.Intent
import app.campaign.AppReferralQuery
import com.zenvenor.selfservice.utils.toCustomAnnotatedString
import kotlin.text.replace

class ShareReferralAction(
    private val code: String?,
    private val fragment: ReferralFragment,
    private val item: AppReferralQuery.Item?,
) :
    () -> Unit {

    override fun invoke() {
        // The code goes into the event parameters as a string under the key "varva_code".
        fragment.logEvent(
            "varva_send_code",
            hashMapOf(
                "varva_code" to code.toString(),
            )
        )

        // refer_title is assigned but not read later in this method.
        val refer_title = item?.getTitle()
        val url = "https://shop.operator.example/varva-en-van/$code"


        // Fills the placeholders of the share message with the user's name, the code and the link
        val refer_message = item?.getReferMessage()?.replace(
            "Replace1",
            if (fragment.getSessionOf().userName.isNullOrEmpty()) "" else fragment.getSessionOf().userName.toString()
        )?.replace("Replace2", code.toString())?.replace("Replace3", url)?.toCustomAnnotatedString()
        // ACTION_SEND with type text/plain lets any app that accepts plain text receive the
        // message in EXTRA_TEXT.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, refer_message)
            type = "text/plain"
        }

        // A null title gives the chooser its default heading; wrapping the intent in a chooser
        // asks the user to pick an app each time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        fragment.startActivity(shareIntent)
    }
}
