/*
 * Data binding for a layout with an optional empty-state include and a view stub; it sets no
 * variables and watches no observable fields. The constructor links the stub proxy back to this
 * binding and marks everything dirty. executeBindings clears that mark and runs the stub's binding
 * once the stub has been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenvenor.selfservice.R;

public class EmptyStateStubBinding extends AbstractBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray viewsWithIds;
  static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.empty_screen, 1);
      viewsWithIds.put(R.id.stubView, 2);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public EmptyStateStubBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills three slots. bindings[0] becomes the root FrameLayout, and the numbers
      // registered in viewsWithIds place empty_screen at 1 and stubView at 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewsWithIds));
  }

  private EmptyStateStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // bindings[1] is null when the layout has no empty_screen view, so the included binding is
      // created only when that view is present.
      super(bindingComponent, root, 0,
                bindings[1] != null ? EmptyStateBinding.bind((android.view.View) bindings[1]) : null,
              new ViewStubProxy((ViewStub) bindings[2]));
      this.rootLayout = (android.widget.FrameLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Ties the stub proxy to this binding, so a binding inflated from the stub can be reached
      // through getBinding in executeBindings.
      stubProxy.setContainingBinding(this);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      }
      return false;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
      synchronized (this) {
          // The flags are cleared before the stub binding runs. An invalidateAll that arrives
          // during that work sets them again and is not lost.
          mDirtyFlags = 0;
      }
      if (stubProxy.getBinding() != null) {
          ViewDataBinding.executeBindingsOn(stubProxy.getBinding());
      }
  }
}
