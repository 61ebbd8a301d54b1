/*
 * Builds a Handler on the main Looper, used as a lazy initializer.
 */
package app.image.painter

import android.os.Handler
import android.os.Looper

internal object MainHandlerInit : Function0<Handler> {

    override operator fun invoke() = Handler(Looper.getMainLooper())
}
