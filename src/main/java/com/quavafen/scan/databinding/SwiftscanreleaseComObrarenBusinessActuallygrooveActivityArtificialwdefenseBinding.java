/*
 * View binding for a layout whose LinearLayout root holds one TextView with id tv_text. inflate
 * builds the tree, and bind finds the TextView and returns an object holding it and the root. If
 * tv_text is not found, bind throws a NullPointerException ending with the id's resource name.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;

public final class SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the layout root, not the parent, reaches
    // bind. Attaching happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.swiftscanrelease_com_obraren_business_actuallygroove_activity_artificialwdefense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException.
      return new SwiftscanreleaseComObrarenBusinessActuallygrooveActivityArtificialwdefenseBinding((LinearLayout) rootView, textView);
    }
    // getResourceName gives the full package:type/name form of the missing id, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTransform.decode("").concat(missingId));
  }
}
