/*
 * Binds nine views of activity_scan_file_list_detail, one of them an included title bar with its
 * own binding. bind looks up each id in order and wraps the title_bar view with
 * LayoutTitleBarBinding. It builds this object only when every lookup succeeds. Callers reach the
 * bar's back icon, title and line through titleBar rather than through this class.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class ActivityScanFileListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final View statusBarView;

  /**
   * Nested binding for the included layout; its fields are found within the title_bar view, not
   * the whole screen.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTextScan;

  @NonNull
  public final TextView tvTranslate;

  private ActivityScanFileListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreview, @NonNull FrameLayout layoutPreview, @NonNull View statusBarView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvShare, @NonNull TextView tvTextScan, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.layoutPreview = layoutPreview;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
    this.tvTextScan = tvTextScan;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_file_list_detail, parent, false);
    // attachToParent true needs a non-null parent, because the view is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileListDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below reports the id that failed.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      FrameLayout layoutPreview = rootView.findViewById(id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // statusBarView is typed as a plain View, so any view class with that id is accepted.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Only the root of the included layout is checked here; its children are checked inside
      // LayoutTitleBarBinding.bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // A missing iv_back, tv_title or view_line throws from LayoutTitleBarBinding.bind with its
      // own id, before tv_delete is looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text_scan;
      TextView tvTextScan = rootView.findViewById(id);
      if (tvTextScan == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout.
      return new ActivityScanFileListDetailBinding((LinearLayout) rootView, ivPreview,
          layoutPreview, statusBarView, binding_titleBar, tvDelete, tvEdit, tvShare, tvTextScan,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_share throws with the full resource name of that id, and
    // the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
