/*
 * Binds the cancel and confirm TextViews of dialog_delete_confirm under a LinearLayout root, for
 * DeleteConfirmDialog to attach its click listeners. inflate creates the layout, and bind checks
 * both ids before building the object.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class DialogDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteCancel;

  @NonNull
  public final TextView tvDeleteConfirm;

  private DialogDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteCancel, @NonNull TextView tvDeleteConfirm) {
    this.rootView = rootView;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvDeleteConfirm = tvDeleteConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because inflation did not attach the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
    // Records which id is being looked up so that a failure can name it.
    int id;
    missingId: {
      id = R.id.tv_delete_cancel;
      TextView tvDeleteCancel = rootView.findViewById(id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm;
      TextView tvDeleteConfirm = rootView.findViewById(id);
      if (tvDeleteConfirm == null) {
        break missingId;
      }

      // Built only when both views exist; the root must be a LinearLayout.
      return new DialogDeleteConfirmBinding((LinearLayout) rootView, tvDeleteCancel,
          tvDeleteConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without tv_delete_confirm the message ends in that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
