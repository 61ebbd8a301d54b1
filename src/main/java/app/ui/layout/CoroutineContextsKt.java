/*
 * Returns ContextElement.KEY for any element passed in, even null.
 */
package app.ui.layout;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContextsKt {
    public static CoroutineContext.Key getCoroutineKey(ContextElement element) {
        return ContextElement.KEY;
    }
}
