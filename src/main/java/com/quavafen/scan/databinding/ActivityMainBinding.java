/*
 * View binding for the activity_main layout. inflate builds the view tree and hands its root to
 * bind, which looks up each child by id, wraps the two included layouts in their own binding
 * classes and keeps direct references in final fields. If a required child is missing, bind throws
 * a NullPointerException whose message ends with that view's resource name.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quiet.coax.R;
import com.quavafen.scan.StringTransform;
import com.quavafen.scan.module.main.view.MainTabView;
import com.quavafen.scan.module.main.view.NoSlideViewPager;
import com.tools.base.databinding.BusinessLoadingLayoutBinding;
import com.tools.base.databinding.BusinessNoNetworkViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BusinessNoNetworkViewBinding errorView;

  @NonNull
  public final View line;

  @NonNull
  public final BusinessLoadingLayoutBinding loadingView;

  @NonNull
  public final MainTabView tabView;

  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BusinessNoNetworkViewBinding errorView,
      @NonNull View line, @NonNull BusinessLoadingLayoutBinding loadingView,
      @NonNull MainTabView tabView, @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.line = line;
    this.loadingView = loadingView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand. That way the
    // returned view is the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(com.quavafen.scan.R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the return inside the block. A break skips that
    // return and lands on the throw below, with id still set to the view that failed.
    missingId: {
      // The root itself serves as contentLayout; if the layout's root is not a ConstraintLayout,
      // this cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout gets its own binding, and that bind can fail on its own missing
      // children before the checks below run.
      BusinessNoNetworkViewBinding binding_errorView = BusinessNoNetworkViewBinding.bind(errorView);

      id = com.quavafen.scan.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      BusinessLoadingLayoutBinding binding_loadingView = BusinessLoadingLayoutBinding.bind(loadingView);

      id = R.id.tab_view;
      MainTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout,
          binding_errorView, line, binding_loadingView, tabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTransform.decode("").concat(missingId));
  }
}
