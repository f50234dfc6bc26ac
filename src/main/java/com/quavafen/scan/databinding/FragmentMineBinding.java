/*
 * View binding for the fragment_mine layout: a LinearLayout root with ten required children. They
 * include the ad container, the member card with its title, deadline and action text, and the
 * entry rows. bind looks each id up in a fixed order and builds the binding only when all are
 * found; both inflate overloads end in bind. Fields are final and set once in the private
 * constructor, so a binding always points at the views of one inflation.
 */
package com.quavafen.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView feedbackEntry;

  @NonNull
  public final LinearLayout memberCard;

  @NonNull
  public final TextView memberEntry;

  @NonNull
  public final TextView routeEntry;

  @NonNull
  public final TextView settingEntry;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvMemberAction;

  @NonNull
  public final TextView tvMemberTitle;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView feedbackEntry, @NonNull LinearLayout memberCard,
      @NonNull TextView memberEntry, @NonNull TextView routeEntry, @NonNull TextView settingEntry,
      @NonNull View toolbar, @NonNull TextView tvDeadline, @NonNull TextView tvMemberAction,
      @NonNull TextView tvMemberTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.feedbackEntry = feedbackEntry;
    this.memberCard = memberCard;
    this.memberEntry = memberEntry;
    this.routeEntry = routeEntry;
    this.settingEntry = settingEntry;
    this.toolbar = toolbar;
    this.tvDeadline = tvDeadline;
    this.tvMemberAction = tvMemberAction;
    this.tvMemberTitle = tvMemberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than the parent; a
    // true attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the first view that was not found.
    int id;
    // Any break leaves this labelled block and skips the return, falling through to the throw
    // below.
    missingId: {
      id = R.id.ad_container;
      // findViewById searches the whole tree under the root, so the views need not be direct
      // children.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.feedback_entry;
      TextView feedbackEntry = rootView.findViewById(id);
      if (feedbackEntry == null) {
        break missingId;
      }

      id = R.id.member_card;
      LinearLayout memberCard = rootView.findViewById(id);
      if (memberCard == null) {
        break missingId;
      }

      id = R.id.member_entry;
      TextView memberEntry = rootView.findViewById(id);
      if (memberEntry == null) {
        break missingId;
      }

      id = R.id.route_entry;
      TextView routeEntry = rootView.findViewById(id);
      if (routeEntry == null) {
        break missingId;
      }

      id = R.id.setting_entry;
      TextView settingEntry = rootView.findViewById(id);
      if (settingEntry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View, so any kind of view with this id is accepted.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_member_action;
      TextView tvMemberAction = rootView.findViewById(id);
      if (tvMemberAction == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = rootView.findViewById(id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, adContainer, feedbackEntry,
          memberCard, memberEntry, routeEntry, settingEntry, toolbar, tvDeadline, tvMemberAction,
          tvMemberTitle);
    }
    // getResourceName gives the full name for the message, such as
    // com.quavafen.scan:id/tv_deadline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
