package app.lazy;

import kotlin.jvm.functions.Function0;

public abstract class LazyInvokeKt {
    /**
     * Returns the inner function's result. If the outer call does not return a Function0, a
     * ClassCastException is thrown.
     */
    public static final Object invokeLazy(Function0 function) {
        return invokeNestedLazy(function);
    }

    // Invokes the function, then invokes the function it returned.
    private static final Object invokeNestedLazy(Function0 function) {
        Function0 function0 = (Function0) function.invoke();
        return function0.invoke();
    }
}
