/*
 * A semantics block that publishes the captured Measurer as the node's designInfoProvider, giving
 * access to ConstraintLayout's measurer through the semantics tree.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ComponentsKt23(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    public override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this.measurer
    }
}
