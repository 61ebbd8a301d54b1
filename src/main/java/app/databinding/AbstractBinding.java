/*
 * Base for data bindings whose layout has an optional included empty-state screen and a view-stub
 * proxy. Subclasses pass both views in through the constructor once they have mapped them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Base data binding that exposes the included empty screen and the stub view proxy.
 */
public abstract class AbstractBinding extends ViewDataBinding {
    @Nullable
    public final EmptyStateBinding emptyScreen;
    @NonNull
    public final ViewStubProxy stubProxy;

    /**
     * Both extra views are stored in final fields before the subclass constructor continues.
     */
    protected AbstractBinding(Object bindingComponent, View root, int localFieldCount,
                              @Nullable EmptyStateBinding emptyScreen,
                              @NonNull ViewStubProxy stubProxy) {
        super(bindingComponent, root, localFieldCount);
        this.emptyScreen = emptyScreen;
        this.stubProxy = stubProxy;
    }
}
