/*
 * Binds the title TextView and the list RecyclerView of activity_scan_file_list. inflate creates
 * the layout, and bind finds both views and either returns a binding or throws if one is missing.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ActivityScanFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileListTitle;

  @NonNull
  public final RecyclerView rvFileList;

  private ActivityScanFileListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileListTitle, @NonNull RecyclerView rvFileList) {
    this.rootView = rootView;
    this.tvFileListTitle = tvFileListTitle;
    this.rvFileList = rvFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere, so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_file_list, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_file_list_title;
      // tv_file_list_title is checked first, so if both views are missing the exception names it.
      TextView tvFileListTitle = rootView.findViewById(id);
      if (tvFileListTitle == null) {
        break missingId;
      }

      id = R.id.rv_file_list;
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityScanFileListBinding((LinearLayout) rootView, tvFileListTitle, rvFileList);
    }
    // The message is only the resource name of the missing view, with no prefix.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
