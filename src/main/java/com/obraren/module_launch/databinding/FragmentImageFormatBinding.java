/*
 * Wraps only the LinearLayout root of fragment_image_format, since the binding declares no child
 * views. inflate creates the layout and bind wraps its root.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class FragmentImageFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentImageFormatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageFormatBinding bind(@NonNull View rootView) {
    // No ids are checked, so bind never throws for a missing view; it fails only if the root is
    // not a LinearLayout.
    return new FragmentImageFormatBinding((LinearLayout) rootView);
  }
}
