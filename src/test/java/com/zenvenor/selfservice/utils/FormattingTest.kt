/*
 * Robolectric tests pin Formatting's Swedish output: add-on status labels from resources, phone
 * numbers grouped as 0701 - 23 45 67, VAT prices, top-up volumes, numbers and dates.
 */
package com.zenvenor.selfservice.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the rules need resources, not the app's start
class FormattingTest {
    private val formatting = Formatting()

    /**
     * The sv qualifier makes the resource lookup return the Swedish labels.
     */
    @Test
    @Config(qualifiers = "sv")
    fun addonStatusLabelComesFromTheLinkedResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Aktiv", formatting.formatAddonsStatus(context, true))
        assertEquals("Inaktiv", formatting.formatAddonsStatus(context, false))
    }

    @Test
    fun msisdnDropsTheCountryCodeAndGroupsTheDigits() {
        // The 46 country code, plus sign, spaces and dashes are stripped, and a 0 is put in front,
        // even for the short 12345.
        assertEquals("0701 - 23 45 67", formatting.formatMsisdn("46701234567"))
        assertEquals("0701 - 23 45 67", formatting.formatMsisdn("701234567"))
        assertEquals("", formatting.formatMsisdn(null))
        assertEquals("0701 - 23 45 67", formatting.formatMsisdn("+46 70-123 45 67"))
        assertEquals("012345", formatting.formatMsisdn("12345"))
        // This is the package-level formatMsisdn, not Formatting's, and it groups the same number
        // differently.
        assertEquals("070-123 45 67", formatMsisdn("+46 70-123 45 67"))
    }

    @Test
    fun pricesAndVolumes() {
        // The expected values fit 25 % added, then half-to-even rounding: 123.75 becomes 124, and
        // 12.5 becomes 12.
        assertEquals("124 kr", formatting.priceWithVatRounded(99.0))
        assertEquals("12 kr", formatting.priceWithVatRounded(10.0))
        // 1536 / 1024 = 1.5, written with a decimal comma; a whole result such as 2048 / 1024 has
        // no decimals.
        assertEquals("1,5", formatting.getFormattedTopupVolume(1536))
        assertEquals("2", formatting.getFormattedTopupVolume(2048))
        assertEquals("1 234 567", formatting.formatNumber("1234567.89"))
        assertEquals("null", formatting.formatNumber("abc"))
    }

    @Test
    fun datesAcceptBothSpellingsAndRejectOthers() {
        assertEquals("2024-03-05", formatting.formatDate("20240305"))
        assertEquals("2024-03-05", formatting.formatDate("2024-03-05"))
        assertEquals("", formatting.formatDate("5 mars"))
    }
}
