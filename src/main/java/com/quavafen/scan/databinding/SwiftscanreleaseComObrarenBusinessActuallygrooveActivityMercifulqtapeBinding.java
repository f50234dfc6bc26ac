/*
 * View binding for a layout with a LinearLayout root and two TextViews, tv_text and tv_text_2.
 * inflate creates the views, and bind looks them up in that order and stores both along with the
 * root. The first id that cannot be found ends the lookup, and its resource name goes into a
 * NullPointerException.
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

public final class SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding(
      @NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned view
    // as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.swiftscanrelease_com_obraren_business_actuallygroove_activity_mercifulqtape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If tv_text is missing, the second lookup never runs, so the error names tv_text even when
      // tv_text_2 is also absent.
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

      // A non-LinearLayout root fails here with ClassCastException rather than the
      // NullPointerException used for missing ids.
      return new SwiftscanreleaseComObrarenBusinessActuallygrooveActivityMercifulqtapeBinding((LinearLayout) rootView, textView,
          textView2);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTransform.decode("").concat(missingId));
  }
}
