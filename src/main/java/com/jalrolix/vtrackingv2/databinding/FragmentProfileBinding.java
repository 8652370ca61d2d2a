/*
 * Holds typed references to the views of the fragment_profile layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind, which looks up five children by ID. bind reuses the root
 * itself as the container field, and throws a NullPointerException naming the first ID it cannot
 * find. The constructor is private, so every instance has passed those checks.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Cast to FrameLayout in bind, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewFont fragmentProfileAvatar;

  /**
   * bind assigns the root itself rather than a looked-up child, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentProfileContainer;

  /**
   * RelativeLayout found by fragment_profile_layout_infor, with the name kept as it stands.
   */
  @NonNull
  public final RelativeLayout fragmentProfileLayoutInfor;

  @NonNull
  public final TextViewFont fragmentProfileName;

  @NonNull
  public final TextViewFont fragmentProfilePhone;

  @NonNull
  public final RecyclerView fragmentProfileRecyclerview;

  /**
   * Only bind calls this, after checking every looked-up argument.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewFont fragmentProfileAvatar,
      @NonNull FrameLayout fragmentProfileContainer,
      @NonNull RelativeLayout fragmentProfileLayoutInfor,
      @NonNull TextViewFont fragmentProfileName, @NonNull TextViewFont fragmentProfilePhone,
      @NonNull RecyclerView fragmentProfileRecyclerview) {
    this.rootView = rootView;
    this.fragmentProfileAvatar = fragmentProfileAvatar;
    this.fragmentProfileContainer = fragmentProfileContainer;
    this.fragmentProfileLayoutInfor = fragmentProfileLayoutInfor;
    this.fragmentProfileName = fragmentProfileName;
    this.fragmentProfilePhone = fragmentProfilePhone;
    this.fragmentProfileRecyclerview = fragmentProfileRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout root that bind expects. Attaching
    // happens by hand just below, and it throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only five IDs are searched. The container has no lookup, so it can never be the missing view
    // named in the message.
    missingId: {
      id = R.id.fragment_profile_avatar;
      TextViewFont fragmentProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileAvatar == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout fragmentProfileContainer = (FrameLayout) rootView;

      id = R.id.fragment_profile_layout_infor;
      RelativeLayout fragmentProfileLayoutInfor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLayoutInfor == null) {
        break missingId;
      }

      id = R.id.fragment_profile_name;
      TextViewFont fragmentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileName == null) {
        break missingId;
      }

      id = R.id.fragment_profile_phone;
      TextViewFont fragmentProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePhone == null) {
        break missingId;
      }

      id = R.id.fragment_profile_recyclerview;
      RecyclerView fragmentProfileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRecyclerview == null) {
        break missingId;
      }

      // rootView and fragmentProfileContainer are passed as the same object, once as the private
      // root and once as the public field.
      return new FragmentProfileBinding((FrameLayout) rootView, fragmentProfileAvatar,
          fragmentProfileContainer, fragmentProfileLayoutInfor, fragmentProfileName,
          fragmentProfilePhone, fragmentProfileRecyclerview);
    }
    // For example, a missing name view is reported as
    // "com.jalrolix.vtrackingv2:id/fragment_profile_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
