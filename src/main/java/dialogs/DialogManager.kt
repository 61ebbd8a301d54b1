package dialogs

import dialog.AppDialog

/**
 * Keeps a screen to one dialog at a time: showing one dismisses the one before.
 */
class DialogManager {
    private var current: AppDialog? = null

    fun show(dialog: AppDialog) {
        current?.dismiss()
        current = dialog
        dialog.show()
    }

    fun dismiss() {
        current?.dismiss()
        current = null
    }
}
