/*
 * Binds six views of fragment_scan_format, under a LinearLayout root: a TabLayout, the rv_tool
 * RecyclerView and the member views among them. inflate creates the layout and passes its root to
 * bind, which finds each id in a fixed order. It builds the binding only if none is missing;
 * otherwise it throws naming the first missing id.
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
import com.google.android.material.tabs.TabLayout;

import com.obraren.module_launch.R;

public final class FragmentScanFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final RecyclerView rvTool;

  /**
   * The view with id tab_layout must be a TabLayout; any other class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMemberTip;

  /**
   * A plain View, so any view class may carry view_status_bar.
   */
  @NonNull
  public final View viewStatusBar;

  private FragmentScanFormatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMember, @NonNull RecyclerView rvTool,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAppName, @NonNull TextView tvMemberTip,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.layoutMember = layoutMember;
    this.rvTool = rvTool;
    this.tabLayout = tabLayout;
    this.tvAppName = tvAppName;
    this.tvMemberTip = tvMemberTip;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attaching is asked for, it happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFormatBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the id that failed.
    int id;
    // Each null lookup breaks out of this block and skips the constructor below.
    missingId: {
      id = R.id.layout_member;
      LinearLayout layoutMember = rootView.findViewById(id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_member_tip;
      TextView tvMemberTip = rootView.findViewById(id);
      if (tvMemberTip == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout.
      return new FragmentScanFormatBinding((LinearLayout) rootView, layoutMember, rvTool, tabLayout,
          tvAppName, tvMemberTip, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without tv_member_tip the message names that id, and view_status_bar is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
