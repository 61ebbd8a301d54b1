/*
 * Does nothing when invoked, just like SubMenuLinkCampaignPreview.
 */
package com.zenvenor.selfservice.ui

internal object SubMenuLinkMetaPreview : () -> Unit {
    override fun invoke() {}
}
