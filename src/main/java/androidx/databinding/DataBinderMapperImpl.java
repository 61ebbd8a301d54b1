package androidx.databinding;

import android.view.View;

import app.databinding.EmptyStateStubBinding;

import com.zenvenor.selfservice.R;

/**
 * What the data binding compiler would generate for this app: the binding class of each layout
 * that DataBindingUtil inflates or binds. A layout without one gets no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_base) {
      return new EmptyStateStubBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
