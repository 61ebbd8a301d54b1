package com.zenvenor.selfservice.ui.family

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Family checkout step one: the number choices as they stand once each subscription has one (also
 * sent with "Granska & Slutför", the fragment result "familyCheckoutStepOne"); continuing is
 * possible once there are some.
 */
class StepOneViewModel : ViewModel() {
    var result: Bundle? by mutableStateOf(null)

    val isContinueEnabled: Boolean get() = result != null
}
