package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class FragmentScanFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final View d;

  @NonNull
  public final View g;

  @NonNull
  public final View j;

  private FragmentScanFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b,
      @NonNull RecyclerView c, @NonNull View d, @NonNull View g, @NonNull View j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.g = g;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_certificate;
      RecyclerView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_certificate_all;
      View d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tv_file_all;
      View g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      return new FragmentScanFileBinding((LinearLayout) rootView, b, c, d, g, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
