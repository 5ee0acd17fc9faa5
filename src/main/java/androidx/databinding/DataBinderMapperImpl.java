package androidx.databinding;

import android.view.View;

import com.tellerel.core.R;
import com.tellerel.core.binding.ItemSettingsSwitchBindingImpl;

/** The app's data binding mapper: the binding implementation of each data binding layout of the app. */
public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.item_settings_switch) {
      return new ItemSettingsSwitchBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
