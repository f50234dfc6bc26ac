/*
 * Holds typed references to the views of layout_activity_app_info. inflate builds the layout and
 * hands its root to bind, which looks up six views by id and passes them with the root to the
 * private constructor. A caller keeps the returned object and reads its public fields instead of
 * calling findViewById again.
 */
package com.obraren.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class LayoutActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView phoneIdText;

  private LayoutActivityAppInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView appInfoText,
      @NonNull Button confirmButton, @NonNull LinearLayout infoLayout,
      @NonNull EditText passwordInput, @NonNull LinearLayout passwordLayout,
      @NonNull TextView phoneIdText) {
    this.rootView = rootView;
    this.appInfoText = appInfoText;
    this.confirmButton = confirmButton;
    this.infoLayout = infoLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneIdText = phoneIdText;
  }

  /**
   * Narrows the return type to FrameLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call below; views are
    // checked in this order.
    missingId: {
      id = R.id.app_info_text;
      TextView appInfoText = rootView.findViewById(id);
      if (appInfoText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_id_text;
      TextView phoneIdText = rootView.findViewById(id);
      if (phoneIdText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout; any other root throws
      // ClassCastException.
      return new LayoutActivityAppInfoBinding((FrameLayout) rootView, appInfoText, confirmButton,
          infoLayout, passwordInput, passwordLayout, phoneIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without confirm_button fails here with that id's full resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
