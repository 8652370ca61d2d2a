/*
 * Resolves data binding classes for four bound layouts. getDataBinder maps a layout resource id to
 * a private constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * building the matching binding. getLayoutId does the reverse, from tag to layout id, and
 * convertBrIdToString turns BR ids into names. collectDependencies lists the library mappers that
 * also take part in binding lookup.
 */
package com.jalrolix.vtrackingv2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.databinding.DialogConfigDuplicateBindingImpl;
import com.jalrolix.vtrackingv2.databinding.DialogSetupNotificationContentViewBindingImpl;
import com.jalrolix.vtrackingv2.databinding.ItemDialogSetupNotificationContentViewBindingImpl;
import com.jalrolix.vtrackingv2.databinding.ItemSettingNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCONFIGDUPLICATE = 1;

  private static final int LAYOUT_DIALOGSETUPNOTIFICATIONCONTENTVIEW = 2;

  private static final int LAYOUT_ITEMDIALOGSETUPNOTIFICATIONCONTENTVIEW = 3;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATION = 4;

  /**
   * SparseIntArray.get returns 0 for unknown keys, which is why the internal constants start at 1
   * and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_duplicate, LAYOUT_DIALOGCONFIGDUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setup_notification_content_view, LAYOUT_DIALOGSETUPNOTIFICATIONCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_setup_notification_content_view, LAYOUT_ITEMDIALOGSETUPNOTIFICATIONCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_notification, LAYOUT_ITEMSETTINGNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0 and falls through to return null, leaving it for other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal "layout/<name>_0": a missing tag throws RuntimeException, and any other
      // tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONFIGDUPLICATE: {
          if ("layout/dialog_config_duplicate_0".equals(tag)) {
            return new DialogConfigDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_config_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETUPNOTIFICATIONCONTENTVIEW: {
          if ("layout/dialog_setup_notification_content_view_0".equals(tag)) {
            return new DialogSetupNotificationContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup_notification_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSETUPNOTIFICATIONCONTENTVIEW: {
          if ("layout/item_dialog_setup_notification_content_view_0".equals(tag)) {
            return new ItemDialogSetupNotificationContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_setup_notification_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGNOTIFICATION: {
          if ("layout/item_setting_notification_0".equals(tag)) {
            return new ItemSettingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root variant: no layout gets a binding here. It only checks that the first view of a
    // known layout carries a tag, and it returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag yield 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters mapper and the video library mapper so that their layouts and BR ids
    // are also consulted.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.potyvideo.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes: Java initialises a nested class only on first access, so each table is built
   * the first time it is used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "playerControllerViewModel");
    }
  }

  /**
   * The keys mirror the tags checked in getDataBinder, so getLayoutId and getDataBinder agree on
   * each layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_config_duplicate_0", R.layout.dialog_config_duplicate);
      sKeys.put("layout/dialog_setup_notification_content_view_0", R.layout.dialog_setup_notification_content_view);
      sKeys.put("layout/item_dialog_setup_notification_content_view_0", R.layout.item_dialog_setup_notification_content_view);
      sKeys.put("layout/item_setting_notification_0", R.layout.item_setting_notification);
    }
  }
}
