package dialog

/**
 * A dialog that a screen shows and dismisses through its dialog manager.
 */
interface AppDialog {
    fun show()

    fun dismiss()
}
