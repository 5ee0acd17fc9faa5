// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served): inflates a
// layout and hands the view to the app's binding mapper (DataBinderMapperImpl), which creates the
// app's implementation of that layout's binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

  private DataBindingUtil() {}

  public static Object getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    // With attachToParent, inflate returns the parent: the new view is its last child.
    if (attachToParent) {
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(bindingComponent, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
    return (T) MAPPER.getDataBinder(bindingComponent, root, layoutId);
  }
}
