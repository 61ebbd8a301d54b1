/*
 * Checks, under Robolectric with Swedish resources, that the two countdown composables render the
 * days, hours and minutes left until an end time, and that the dark palette's primary text colour
 * differs from its card and background colours. The rule chain's outer rule registers
 * ComponentActivity with the shadow package manager before the compose rule tries to start it, so
 * that registration must wrap the compose rule rather than follow it.
 */
package com.zenvenor.selfservice.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.theme.darkColors
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the components need resources, not the app's start
class ComponentsTest {
    val rule = createComposeRule()

    // The manifest names no ComponentActivity for the rule to start, so it is registered first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(rule)

    @Test
    @Config(qualifiers = "sv")
    fun countersShowTheDaysHoursAndMinutesLeft() {
        // The end is 2 days, 3 hours and 4 minutes ahead: (2 * 24 + 3) * 60 + 4 = 3064 minutes,
        // times 60 000 ms. The extra 30 s keeps the minute count at 4 while the test renders,
        // instead of letting it drop to 3.
        val endTime = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 4) * 60_000L + 30_000L
        // With auto-advance off, the compose clock does not move between frames, so the texts stay
        // as they were first rendered while the assertions run.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            Counter(endTime = endTime)
            CampaignCounter(endTime = endTime, isTimerActive = true, daysLabel = "d", hoursLabel = "h", minutesLabel = "m")
        }
        rule.onNodeWithText("2 dagar").assertExists()
        rule.onNodeWithText("3 tim").assertExists()
        rule.onNodeWithText("4 min").assertExists()
        rule.onNodeWithText("2 d 3 h").assertExists()
        rule.onNodeWithText("4 m").assertExists()
    }

    @Test
    fun textInTheDefaultThemeStandsOutFromCardsAndTheBackground() {
        val colors = darkColors()
        assertNotEquals(colors.cardBackground, colors.textPrimary)
        assertNotEquals(colors.background, colors.textPrimary)
    }
}
