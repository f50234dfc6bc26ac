/*
 * Binds two RecyclerViews, two views ending in All and a toolbar from fragment_scan_file, under a
 * LinearLayout root. inflate creates the layout and hands its root to bind, which finds the five
 * ids in turn and builds the binding only if all of them are present.
 */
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
  public final RecyclerView rvCertificate;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Typed as a plain View, like tvFileAll and toolbar, so these ids may belong to any view class
   * in the layout.
   */
  @NonNull
  public final View tvCertificateAll;

  @NonNull
  public final View tvFileAll;

  @NonNull
  public final View toolbar;

  private FragmentScanFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCertificate, @NonNull RecyclerView rvFile,
      @NonNull View tvCertificateAll, @NonNull View tvFileAll, @NonNull View toolbar) {
    this.rootView = rootView;
    this.rvCertificate = rvCertificate;
    this.rvFile = rvFile;
    this.tvCertificateAll = tvCertificateAll;
    this.tvFileAll = tvFileAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scan_file, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attaching happens after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFileBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the first one missing.
    int id;
    missingId: {
      id = R.id.rv_certificate;
      RecyclerView rvCertificate = rootView.findViewById(id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_certificate_all;
      View tvCertificateAll = rootView.findViewById(id);
      if (tvCertificateAll == null) {
        break missingId;
      }

      id = R.id.tv_file_all;
      View tvFileAll = rootView.findViewById(id);
      if (tvFileAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout, or the cast
      // throws.
      return new FragmentScanFileBinding((LinearLayout) rootView, rvCertificate, rvFile,
          tvCertificateAll, tvFileAll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking rv_file throws here naming rv_file, and the three later ids
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
