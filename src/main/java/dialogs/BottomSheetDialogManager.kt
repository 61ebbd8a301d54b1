package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Keeps a screen to one bottom sheet at a time: showing one dismisses the one before.
 */
class BottomSheetDialogManager {
    private var current: BottomSheetDialog? = null

    fun show(dialog: BottomSheetDialog) {
        current?.dismiss()
        current = dialog
        dialog.show()
    }

    fun dismiss() {
        current?.dismiss()
        current = null
    }
}
