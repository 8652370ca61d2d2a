/*
 * Binds the item_support_quick_message layout to typed references so callers can reach its twelve
 * child views without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order. It then either hands every
 * view to the private constructor or throws, naming the first id it could not find. A caller that
 * already owns an inflated view can call bind directly, and getRoot returns the LinearLayout the
 * whole item hangs from.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

/**
 * Every public field is non-null once an instance exists, because bind returns one only after
 * every lookup has found its view.
 */
public final class ItemSupportQuickMessageBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot; bind casts the supplied view to
   * LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSupportQuickMessageImageExpand;

  @NonNull
  public final LinearLayout itemSupportQuickMessageLayoutContent;

  @NonNull
  public final LinearLayout itemSupportQuickMessageLayoutContentGet;

  @NonNull
  public final RelativeLayout itemSupportQuickMessageLayoutContentSet;

  @NonNull
  public final LinearLayout itemSupportQuickMessageLayoutDesc;

  @NonNull
  public final RelativeLayout itemSupportQuickMessageLayoutTitle;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextContentGet;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextContentSet;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextDesc;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextSendGet;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextSendSet;

  @NonNull
  public final TextViewFont itemSupportQuickMessageTextTitle;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child arguments is null.
   */
  private ItemSupportQuickMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSupportQuickMessageImageExpand,
      @NonNull LinearLayout itemSupportQuickMessageLayoutContent,
      @NonNull LinearLayout itemSupportQuickMessageLayoutContentGet,
      @NonNull RelativeLayout itemSupportQuickMessageLayoutContentSet,
      @NonNull LinearLayout itemSupportQuickMessageLayoutDesc,
      @NonNull RelativeLayout itemSupportQuickMessageLayoutTitle,
      @NonNull TextViewFont itemSupportQuickMessageTextContentGet,
      @NonNull TextViewFont itemSupportQuickMessageTextContentSet,
      @NonNull TextViewFont itemSupportQuickMessageTextDesc,
      @NonNull TextViewFont itemSupportQuickMessageTextSendGet,
      @NonNull TextViewFont itemSupportQuickMessageTextSendSet,
      @NonNull TextViewFont itemSupportQuickMessageTextTitle) {
    this.rootView = rootView;
    this.itemSupportQuickMessageImageExpand = itemSupportQuickMessageImageExpand;
    this.itemSupportQuickMessageLayoutContent = itemSupportQuickMessageLayoutContent;
    this.itemSupportQuickMessageLayoutContentGet = itemSupportQuickMessageLayoutContentGet;
    this.itemSupportQuickMessageLayoutContentSet = itemSupportQuickMessageLayoutContentSet;
    this.itemSupportQuickMessageLayoutDesc = itemSupportQuickMessageLayoutDesc;
    this.itemSupportQuickMessageLayoutTitle = itemSupportQuickMessageLayoutTitle;
    this.itemSupportQuickMessageTextContentGet = itemSupportQuickMessageTextContentGet;
    this.itemSupportQuickMessageTextContentSet = itemSupportQuickMessageTextContentSet;
    this.itemSupportQuickMessageTextDesc = itemSupportQuickMessageTextDesc;
    this.itemSupportQuickMessageTextSendGet = itemSupportQuickMessageTextSendGet;
    this.itemSupportQuickMessageTextSendSet = itemSupportQuickMessageTextSendSet;
    this.itemSupportQuickMessageTextTitle = itemSupportQuickMessageTextTitle;
  }

  /**
   * Returns the same instance bind received, which is the view that inflate added to the parent
   * when attachment was requested.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; with a null parent the inflater does not build the
   * root's layout parameters against any container.
   */
  @NonNull
  public static ItemSupportQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes parent.addView throw
   * NullPointerException, so a parent is required whenever attachment is asked for.
   */
  @NonNull
  public static ItemSupportQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the inflater build layout parameters
    // from parent. The call returns the layout's own root rather than parent, which is the view
    // bind needs to search.
    View root = inflater.inflate(R.layout.item_support_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView; the first null result leaves the
   * labelled block, and ids after it are never checked.
   */
  @NonNull
  public static ItemSupportQuickMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these twelve lookups decides which id is reported when several are missing: a
      // layout lacking both the expand image and the title text reports only
      // item_support_quick_message_image_expand.
      id = R.id.item_support_quick_message_image_expand;
      ImageView itemSupportQuickMessageImageExpand = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageImageExpand == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_layout_content;
      LinearLayout itemSupportQuickMessageLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_layout_content_get;
      LinearLayout itemSupportQuickMessageLayoutContentGet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageLayoutContentGet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_layout_content_set;
      RelativeLayout itemSupportQuickMessageLayoutContentSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageLayoutContentSet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_layout_desc;
      LinearLayout itemSupportQuickMessageLayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageLayoutDesc == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_layout_title;
      RelativeLayout itemSupportQuickMessageLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageLayoutTitle == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_content_get;
      TextViewFont itemSupportQuickMessageTextContentGet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextContentGet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_content_set;
      TextViewFont itemSupportQuickMessageTextContentSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextContentSet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_desc;
      TextViewFont itemSupportQuickMessageTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextDesc == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_send_get;
      TextViewFont itemSupportQuickMessageTextSendGet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextSendGet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_send_set;
      TextViewFont itemSupportQuickMessageTextSendSet = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextSendSet == null) {
        break missingId;
      }

      id = R.id.item_support_quick_message_text_title;
      TextViewFont itemSupportQuickMessageTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportQuickMessageTextTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the root of
      // item_support_quick_message is a LinearLayout.
      return new ItemSupportQuickMessageBinding((LinearLayout) rootView,
          itemSupportQuickMessageImageExpand, itemSupportQuickMessageLayoutContent,
          itemSupportQuickMessageLayoutContentGet, itemSupportQuickMessageLayoutContentSet,
          itemSupportQuickMessageLayoutDesc, itemSupportQuickMessageLayoutTitle,
          itemSupportQuickMessageTextContentGet, itemSupportQuickMessageTextContentSet,
          itemSupportQuickMessageTextDesc, itemSupportQuickMessageTextSendGet,
          itemSupportQuickMessageTextSendSet, itemSupportQuickMessageTextTitle);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only the title text is absent the message ends with the resolved name of
    // item_support_quick_message_text_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
