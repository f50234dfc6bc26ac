/*
 * View binding for the business_no_network_view resource, whose root is a LinearLayout with no
 * bound children. Both inflate methods inflate the layout unattached and pass the root to bind,
 * which casts and wraps it; getRoot returns that LinearLayout.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.R;

public final class BusinessNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BusinessNoNetworkViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; attaching, when
    // asked for, is done on the next lines through addView.
    View root = inflater.inflate(R.layout.business_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new BusinessNoNetworkViewBinding((LinearLayout) rootView);
  }
}
