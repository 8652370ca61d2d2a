/*
 * Holds typed references to the views of the item_sim_infor_captcha layout so callers reach them
 * without repeated lookups. Callers get one through either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a view they already have. bind finds
 * seven child views by ID, and the container field is the root itself cast to LinearLayout. If any
 * child is absent, bind throws instead of returning a partly filled object. All fields are final
 * and are set once in the private constructor.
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
import com.jalrolix.vtrackingv2.view.widgets.EditTextFont;
import com.jalrolix.vtrackingv2.view.widgets.TextViewFont;

public final class ItemSimInforCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout itemDetailInforContainer;

  @NonNull
  public final ImageView itemSimInforCaptchaButtonClear;

  @NonNull
  public final ImageView itemSimInforCaptchaImage;

  @NonNull
  public final ImageView itemSimInforCaptchaReload;

  @NonNull
  public final EditTextFont itemSimInforCaptchaText;

  @NonNull
  public final RelativeLayout layoutCaptcha;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextViewFont txt;

  private ItemSimInforCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDetailInforContainer,
      @NonNull ImageView itemSimInforCaptchaButtonClear, @NonNull ImageView itemSimInforCaptchaImage,
      @NonNull ImageView itemSimInforCaptchaReload, @NonNull EditTextFont itemSimInforCaptchaText,
      @NonNull RelativeLayout layoutCaptcha, @NonNull LinearLayout ln,
      @NonNull TextViewFont txt) {
    this.rootView = rootView;
    this.itemDetailInforContainer = itemDetailInforContainer;
    this.itemSimInforCaptchaButtonClear = itemSimInforCaptchaButtonClear;
    this.itemSimInforCaptchaImage = itemSimInforCaptchaImage;
    this.itemSimInforCaptchaReload = itemSimInforCaptchaReload;
    this.itemSimInforCaptchaText = itemSimInforCaptchaText;
    this.layoutCaptcha = layoutCaptcha;
    this.ln = ln;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimInforCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimInforCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching. Attaching is done on the next lines, so bind always receives the layout's own
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sim_infor_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimInforCaptchaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    missingId: {
      // The root doubles as this container. The cast throws ClassCastException if the root is not
      // a LinearLayout, before any child is checked.
      LinearLayout itemDetailInforContainer = (LinearLayout) rootView;

      id = R.id.item_sim_infor_captcha_button_clear;
      ImageView itemSimInforCaptchaButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCaptchaButtonClear == null) {
        break missingId;
      }

      id = R.id.item_sim_infor_captcha_image;
      ImageView itemSimInforCaptchaImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCaptchaImage == null) {
        break missingId;
      }

      id = R.id.item_sim_infor_captcha_reload;
      ImageView itemSimInforCaptchaReload = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCaptchaReload == null) {
        break missingId;
      }

      id = R.id.item_sim_infor_captcha_text;
      EditTextFont itemSimInforCaptchaText = ViewBindings.findChildViewById(rootView, id);
      if (itemSimInforCaptchaText == null) {
        break missingId;
      }

      id = R.id.layout_captcha;
      RelativeLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.txt;
      TextViewFont txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ItemSimInforCaptchaBinding((LinearLayout) rootView, itemDetailInforContainer,
          itemSimInforCaptchaButtonClear, itemSimInforCaptchaImage, itemSimInforCaptchaReload,
          itemSimInforCaptchaText, layoutCaptcha, ln, txt);
    }
    // Reached only through a break. For example, if item_sim_infor_captcha_reload is absent, the
    // clear and image lookups succeed, id is left at R.id.item_sim_infor_captcha_reload, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
