package com.zenvenor.selfservice.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import com.zenvenor.selfservice.utils.SubscriptionModel
import org.junit.Assert.assertEquals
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
    fun buttonShowsItsTextAndTakesClicksOnlyWhenEnabledAndNotLoading() {
        var clicks = 0
        var loading by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        rule.setContent {
            ButtonComponent(text = "Till kassa", modifier = Modifier.testTag("button"), isLoading = loading, isEnabled = enabled, onClick = { clicks++ })
        }
        rule.onNodeWithText("Till kassa").performClick()
        assertEquals(1, clicks)

        loading = true
        rule.onNodeWithTag("button").performClick()
        rule.onNodeWithText("Till kassa").assertDoesNotExist()
        loading = false
        enabled = false
        rule.onNodeWithTag("button").assertIsNotEnabled().performClick()
        assertEquals(1, clicks)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun inputPassesTypedTextOnAndShowsItsErrorForAnInvalidValue() {
        var value by mutableStateOf(TextFieldValue(""))
        rule.setContent {
            Input(value, isValid = value.text.length == 10, label = "Mobilnummer", errorMessage = "Fel nummer") { value = it }
        }
        rule.onNodeWithText("Fel nummer").assertDoesNotExist()
        rule.onNodeWithText("Mobilnummer").performTextInput("0701")
        assertEquals("0701", value.text)
        rule.onNodeWithText("Fel nummer").assertExists()
        rule.onNodeWithText("0701").performTextInput("234567")
        assertEquals("0701234567", value.text)
        rule.onNodeWithText("Fel nummer").assertDoesNotExist()
    }

    @Test
    fun dropdownMenuSelectsTheTappedItem() {
        var selected by mutableIntStateOf(0)
        rule.setContent {
            DropdownMenu(
                label = "Abonnemang",
                items = listOf(SubscriptionModel("0701", "1"), SubscriptionModel("0702", "2")),
                selectedIndex = selected,
                onItemSelected = { selected = it }
            )
        }
        rule.onNodeWithText("0701").performClick()
        rule.onNodeWithText("0702").performClick()
        assertEquals(1, selected)
        rule.onNodeWithText("0702").assertExists()
        rule.onNodeWithText("0701").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "sv")
    fun countersShowTheDaysHoursAndMinutesLeft() {
        val endTime = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 4) * 60_000L + 30_000L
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
}
