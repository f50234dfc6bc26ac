/*
 * View binding for a layout with a FrameLayout root holding an ImageView (iv) and two TextViews
 * (tv_text, tv_text_2). inflate builds the tree, and bind collects the three views into final
 * fields. bind checks them in that fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;

public final class SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding(
      @NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens by hand below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.swiftscanrelease_com_obraren_business_actuallygroove_activity_decorationphowl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error. If iv is present but both tv_text and tv_text_2 are
      // missing, id stays at tv_text and only that name appears in the message.
      id = R.id.iv;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root element is
      // another view type.
      return new SwiftscanreleaseComObrarenBusinessActuallygrooveActivityDecorationphowlBinding((FrameLayout) rootView, imageView,
          textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix returned by StringTransform.decode followed by the missing view's
    // resource name.
    throw new NullPointerException(StringTransform.decode("").concat(missingId));
  }
}
