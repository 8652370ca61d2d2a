/*
 * Binds the dialog_quick_mes_chosen_type layout, a LinearLayout root holding one RecyclerView, to
 * typed fields. inflate builds the tree and passes it to bind, which either returns the binding or
 * throws a NullPointerException naming rcv_dialog when that child is absent.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class DialogQuickMesChosenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDialog;

  private DialogQuickMesChosenTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDialog) {
    this.rootView = rootView;
    this.rcvDialog = rcvDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickMesChosenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickMesChosenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quick_mes_chosen_type, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickMesChosenTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, rcv_dialog is the only id that can reach the exception below.
    missingId: {
      id = R.id.rcv_dialog;
      RecyclerView rcvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rcvDialog == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogQuickMesChosenTypeBinding((LinearLayout) rootView, rcvDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
