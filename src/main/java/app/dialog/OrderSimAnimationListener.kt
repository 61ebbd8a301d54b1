package app.dialog

import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView

// Relies on the interface's default implementations
class OrderSimAnimationListener : LottieAnimationStatusView.AnimationEndListener
