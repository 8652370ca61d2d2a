/*
 * Gives typed access to the vehicle-tracking fragment layout: seven ImageViews, ten LinearLayouts
 * and nine TextViews, with a LinearLayout as root. Both inflate overloads build the tree and hand
 * it to bind, which also accepts a tree inflated elsewhere. bind looks up twenty-five children by
 * ID in a fixed order and takes the root itself as the remaining LinearLayout, then passes all of
 * them to the private constructor. The first ID not found ends the call with a
 * NullPointerException naming it. Every field is final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrolix.vtrackingv2.R;

public final class ViewVtrackingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChiTiet;

  @NonNull
  public final ImageView ivGiamSat;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLoTrinh;

  @NonNull
  public final ImageView ivTrangThai;

  @NonNull
  public final ImageView ivVelocity;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout lnBottomsheet;

  @NonNull
  public final LinearLayout lnChiTiet;

  @NonNull
  public final LinearLayout lnCuaXe;

  @NonNull
  public final LinearLayout lnDieuHoa;

  @NonNull
  public final LinearLayout lnDongCo;

  @NonNull
  public final LinearLayout lnGiamSat;

  @NonNull
  public final LinearLayout lnKm;

  @NonNull
  public final LinearLayout lnLive;

  @NonNull
  public final LinearLayout lnLoTrinh;

  @NonNull
  public final LinearLayout lnVideo;

  @NonNull
  public final TextView tvBienSoXe;

  @NonNull
  public final TextView tvCuaXe;

  @NonNull
  public final TextView tvDiaChi;

  @NonNull
  public final TextView tvDieuHoa;

  @NonNull
  public final TextView tvDongCo;

  @NonNull
  public final TextView tvKmTrongNgay;

  @NonNull
  public final TextView tvNgayGio;

  @NonNull
  public final TextView tvTrangThai;

  @NonNull
  public final TextView tvVelocity;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. Many parameters share a type, so a swap in the call from bind would still compile and
   * bind the wrong views; keep the argument order in step with this parameter list.
   */
  private ViewVtrackingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChiTiet, @NonNull ImageView ivGiamSat, @NonNull ImageView ivLive,
      @NonNull ImageView ivLoTrinh, @NonNull ImageView ivTrangThai, @NonNull ImageView ivVelocity,
      @NonNull ImageView ivVideo, @NonNull LinearLayout lnBottomsheet,
      @NonNull LinearLayout lnChiTiet, @NonNull LinearLayout lnCuaXe,
      @NonNull LinearLayout lnDieuHoa, @NonNull LinearLayout lnDongCo,
      @NonNull LinearLayout lnGiamSat, @NonNull LinearLayout lnKm, @NonNull LinearLayout lnLive,
      @NonNull LinearLayout lnLoTrinh, @NonNull LinearLayout lnVideo, @NonNull TextView tvBienSoXe,
      @NonNull TextView tvCuaXe, @NonNull TextView tvDiaChi, @NonNull TextView tvDieuHoa,
      @NonNull TextView tvDongCo, @NonNull TextView tvKmTrongNgay, @NonNull TextView tvNgayGio,
      @NonNull TextView tvTrangThai, @NonNull TextView tvVelocity) {
    this.rootView = rootView;
    this.ivChiTiet = ivChiTiet;
    this.ivGiamSat = ivGiamSat;
    this.ivLive = ivLive;
    this.ivLoTrinh = ivLoTrinh;
    this.ivTrangThai = ivTrangThai;
    this.ivVelocity = ivVelocity;
    this.ivVideo = ivVideo;
    this.lnBottomsheet = lnBottomsheet;
    this.lnChiTiet = lnChiTiet;
    this.lnCuaXe = lnCuaXe;
    this.lnDieuHoa = lnDieuHoa;
    this.lnDongCo = lnDongCo;
    this.lnGiamSat = lnGiamSat;
    this.lnKm = lnKm;
    this.lnLive = lnLive;
    this.lnLoTrinh = lnLoTrinh;
    this.lnVideo = lnVideo;
    this.tvBienSoXe = tvBienSoXe;
    this.tvCuaXe = tvCuaXe;
    this.tvDiaChi = tvDiaChi;
    this.tvDieuHoa = tvDieuHoa;
    this.tvDongCo = tvDongCo;
    this.tvKmTrongNgay = tvKmTrongNgay;
    this.tvNgayGio = tvNgayGio;
    this.tvTrangThai = tvTrangThai;
    this.tvVelocity = tvVelocity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVtrackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVtrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned View is the layout root rather than the parent,
    // while a given parent still supplies layout params. Attaching is done by hand afterwards,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vtracking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVtrackingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // sought, so the code after it reports the first absent view in lookup order. For example, if
    // tv_dia_chi and tv_velocity are both missing, all earlier lookups pass and the break happens
    // at tv_dia_chi. Only that name then appears in the message.
    missingId: {
      // ImageViews are looked up first, then LinearLayouts, then TextViews; this order decides
      // only which ID is reported when several are missing.
      id = R.id.iv_chi_tiet;
      ImageView ivChiTiet = ViewBindings.findChildViewById(rootView, id);
      if (ivChiTiet == null) {
        break missingId;
      }

      id = R.id.iv_giam_sat;
      ImageView ivGiamSat = ViewBindings.findChildViewById(rootView, id);
      if (ivGiamSat == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_lo_trinh;
      ImageView ivLoTrinh = ViewBindings.findChildViewById(rootView, id);
      if (ivLoTrinh == null) {
        break missingId;
      }

      id = R.id.iv_trang_thai;
      ImageView ivTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (ivTrangThai == null) {
        break missingId;
      }

      id = R.id.iv_velocity;
      ImageView ivVelocity = ViewBindings.findChildViewById(rootView, id);
      if (ivVelocity == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Cast rather than looked up, because the ID search covers only descendants of the root. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      LinearLayout lnBottomsheet = (LinearLayout) rootView;

      // Nine LinearLayouts are looked up from here on; lnBottomsheet is not among them since it is
      // the root.
      id = R.id.ln_chi_tiet;
      LinearLayout lnChiTiet = ViewBindings.findChildViewById(rootView, id);
      if (lnChiTiet == null) {
        break missingId;
      }

      id = R.id.ln_cua_xe;
      LinearLayout lnCuaXe = ViewBindings.findChildViewById(rootView, id);
      if (lnCuaXe == null) {
        break missingId;
      }

      id = R.id.ln_dieu_hoa;
      LinearLayout lnDieuHoa = ViewBindings.findChildViewById(rootView, id);
      if (lnDieuHoa == null) {
        break missingId;
      }

      id = R.id.ln_dong_co;
      LinearLayout lnDongCo = ViewBindings.findChildViewById(rootView, id);
      if (lnDongCo == null) {
        break missingId;
      }

      id = R.id.ln_giam_sat;
      LinearLayout lnGiamSat = ViewBindings.findChildViewById(rootView, id);
      if (lnGiamSat == null) {
        break missingId;
      }

      id = R.id.ln_km;
      LinearLayout lnKm = ViewBindings.findChildViewById(rootView, id);
      if (lnKm == null) {
        break missingId;
      }

      id = R.id.ln_live;
      LinearLayout lnLive = ViewBindings.findChildViewById(rootView, id);
      if (lnLive == null) {
        break missingId;
      }

      id = R.id.ln_lo_trinh;
      LinearLayout lnLoTrinh = ViewBindings.findChildViewById(rootView, id);
      if (lnLoTrinh == null) {
        break missingId;
      }

      id = R.id.ln_video;
      LinearLayout lnVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnVideo == null) {
        break missingId;
      }

      id = R.id.tv_bien_so_xe;
      TextView tvBienSoXe = ViewBindings.findChildViewById(rootView, id);
      if (tvBienSoXe == null) {
        break missingId;
      }

      id = R.id.tv_cua_xe;
      TextView tvCuaXe = ViewBindings.findChildViewById(rootView, id);
      if (tvCuaXe == null) {
        break missingId;
      }

      id = R.id.tv_dia_chi;
      TextView tvDiaChi = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaChi == null) {
        break missingId;
      }

      id = R.id.tv_dieu_hoa;
      TextView tvDieuHoa = ViewBindings.findChildViewById(rootView, id);
      if (tvDieuHoa == null) {
        break missingId;
      }

      id = R.id.tv_dong_co;
      TextView tvDongCo = ViewBindings.findChildViewById(rootView, id);
      if (tvDongCo == null) {
        break missingId;
      }

      id = R.id.tv_km_trong_ngay;
      TextView tvKmTrongNgay = ViewBindings.findChildViewById(rootView, id);
      if (tvKmTrongNgay == null) {
        break missingId;
      }

      id = R.id.tv_ngay_gio;
      TextView tvNgayGio = ViewBindings.findChildViewById(rootView, id);
      if (tvNgayGio == null) {
        break missingId;
      }

      id = R.id.tv_trang_thai;
      TextView tvTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (tvTrangThai == null) {
        break missingId;
      }

      id = R.id.tv_velocity;
      TextView tvVelocity = ViewBindings.findChildViewById(rootView, id);
      if (tvVelocity == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lnBottomsheet, both cast from the
      // same View.
      return new ViewVtrackingFragmentBinding((LinearLayout) rootView, ivChiTiet, ivGiamSat, ivLive,
          ivLoTrinh, ivTrangThai, ivVelocity, ivVideo, lnBottomsheet, lnChiTiet, lnCuaXe, lnDieuHoa,
          lnDongCo, lnGiamSat, lnKm, lnLive, lnLoTrinh, lnVideo, tvBienSoXe, tvCuaXe, tvDiaChi,
          tvDieuHoa, tvDongCo, tvKmTrongNgay, tvNgayGio, tvTrangThai, tvVelocity);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
