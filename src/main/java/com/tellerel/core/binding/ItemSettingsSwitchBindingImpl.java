/*
 * Binds a settings row's title and summary. Each setter stores the value in the inherited field
 * and writes it straight to its text view.
 */
package com.tellerel.core.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tellerel.core.R;

/** The app's implementation of ItemSettingsSwitchBinding: title shows in settingName, summary below it. */
public class ItemSettingsSwitchBindingImpl extends ItemSettingsSwitchBinding {
  private final TextView summaryText;

  public ItemSettingsSwitchBindingImpl(@Nullable Object bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.setting_switch), root.findViewById(R.id.setting_name));
    // The summary view is found by its binding tag, not an id; without that tag summaryText is
    // null and setSummary throws.
    summaryText = root.findViewWithTag("binding_1");
  }

  @Override
  public void setSummary(@Nullable String summary) {
    this.summary = summary;
    summaryText.setText(summary);
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    settingName.setText(title);
  }
}
