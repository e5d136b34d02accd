/*
 * Resolves the binding class for an inflated layout. A framework layout id is first mapped through
 * layoutIds to a small local constant, and the switch on that constant then checks the root view's
 * tag before building the matching binding. getLayoutId(String) performs the reverse lookup, from
 * tag to layout id, through a lazily built map. For layouts not listed here, getDataBinder returns
 * null and getLayoutId returns 0, and the caller is left with the mappers returned by
 * collectDependencies().
 */
package com.ixrador.ixrador;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.ixrador.ixrador.databinding.DetailPanelBinding;
import com.ixrador.ixrador.databinding.FrameOnlyBinding;
import com.ixrador.ixrador.databinding.LinearBinding;
import com.ixrador.ixrador.databinding.ListToolbarBinding;
import com.ixrador.ixrador.databinding.MainDrawerBinding;
import com.ixrador.ixrador.databinding.NewsListBinding;
import com.ixrador.ixrador.databinding.RideTaxiBinding;
import com.ixrador.ixrador.databinding.ThreeTextBinding;
import com.ixrador.ixrador.databinding.TitleBinding;
import com.ixrador.ixrador.databinding.TitleDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps inflated layout resource ids to binding classes for this module's ten bound layouts,
 * delegating other layouts to the mappers returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * that the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYHAIL = 1;

  private static final int LAYOUT_ACTIVITYMAPS = 2;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 4;

  private static final int LAYOUT_ACTIVITYVERSIONDETAIL = 5;

  private static final int LAYOUT_ACTIVITYVERSIONLIST = 6;

  private static final int LAYOUT_FRAGMENTMAINMAP = 7;

  private static final int LAYOUT_FRAGMENTMAP = 8;

  private static final int LAYOUT_LISTITEMNEWS = 9;

  private static final int LAYOUT_LISTITEMVERSION = 10;

  /**
   * Holds ten entries, one for each layout constant, keyed by R.layout id; it is filled once, when
   * the class is initialized.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(10);

  static {
    // Each put links an R.layout id to its local constant; a layout added here also needs a case
    // in the switch and an entry in LayoutTagHolder.
    layoutIds.put(R.layout.activity_hail, LAYOUT_ACTIVITYHAIL);
    layoutIds.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    layoutIds.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    layoutIds.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    layoutIds.put(R.layout.activity_version_detail, LAYOUT_ACTIVITYVERSIONDETAIL);
    layoutIds.put(R.layout.activity_version_list, LAYOUT_ACTIVITYVERSIONLIST);
    layoutIds.put(R.layout.fragment_main_map, LAYOUT_FRAGMENTMAINMAP);
    layoutIds.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutIds.put(R.layout.list_item_news, LAYOUT_LISTITEMNEWS);
    layoutIds.put(R.layout.list_item_version, LAYOUT_LISTITEMVERSION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids give 0, which fails the check below, so the method falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any known layout without a tag fails with the
      // same RuntimeException, whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYHAIL: {
          // Example: inflating R.layout.activity_hail gives local id 1, so a root tagged
          // "layout/activity_hail_0" yields RideTaxiBinding, and any other non-null tag throws.
          if ("layout/activity_hail_0".equals(tag)) {
            return new RideTaxiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new MainDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new TitleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSLIST: {
          if ("layout/activity_news_list_0".equals(tag)) {
            return new NewsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONDETAIL: {
          if ("layout/activity_version_detail_0".equals(tag)) {
            return new DetailPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONLIST: {
          if ("layout/activity_version_list_0".equals(tag)) {
            return new ListToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMAP: {
          if ("layout/fragment_main_map_0".equals(tag)) {
            return new FrameOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new LinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWS: {
          if ("layout/list_item_news_0".equals(tag)) {
            return new ThreeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVERSION: {
          if ("layout/list_item_version_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_version is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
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
    // The first access here initializes LayoutTagHolder and fills its map.
    Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the tag map is built only on first call to getLayoutId(String), not when this class
   * loads.
   */
  private static class LayoutTagHolder {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so the two tables must
     * list identical layouts.
     */
    final static java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(10);
    static {
      tagToLayoutId.put("layout/activity_hail_0", R.layout.activity_hail);
      tagToLayoutId.put("layout/activity_maps_0", R.layout.activity_maps);
      tagToLayoutId.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      tagToLayoutId.put("layout/activity_news_list_0", R.layout.activity_news_list);
      tagToLayoutId.put("layout/activity_version_detail_0", R.layout.activity_version_detail);
      tagToLayoutId.put("layout/activity_version_list_0", R.layout.activity_version_list);
      tagToLayoutId.put("layout/fragment_main_map_0", R.layout.fragment_main_map);
      tagToLayoutId.put("layout/fragment_map_0", R.layout.fragment_map);
      tagToLayoutId.put("layout/list_item_news_0", R.layout.list_item_news);
      tagToLayoutId.put("layout/list_item_version_0", R.layout.list_item_version);
    }
  }
}
