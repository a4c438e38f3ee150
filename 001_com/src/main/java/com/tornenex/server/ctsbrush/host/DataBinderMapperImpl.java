/*
 * Maps data binding layout ids and tag strings for this module, and lists the other modules'
 * mappers that are returned alongside it. Lookups use three static tables: a per-layout tag count,
 * a tag-to-layout-id map and a table of names for numeric binding ids. Both getDataBinder
 * overloads only check that a layout with a positive tag count has a tagged root view, and then
 * return null.
 */
package com.tornenex.server.ctsbrush.host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout id. SparseIntArray.get yields 0 for an absent key, so unlisted layouts skip
   * the tag check.
   */
  public static final SparseIntArray viewTagCounts = new SparseIntArray(0);

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below, and the list keeps the order they are
    // added in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tornenex.server.ctsbrush.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.global.ads.outside.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.jalritec.module_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int tag = viewTagCounts.get(layoutId);
    if (tag > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // Unboxes only when the tag is found, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 5, so callers can receive null.
    String tmpVal = BrIds.brNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = viewTagCounts.get(layoutId);
    if (tag > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      if (views[0].getTag() == null) {
      	throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  public static class BrIds {
    /**
     * Id 0 is named _all, and ids 1 to 5 follow the property names in alphabetical order.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "data");
      brNames.put(2, "expand");
      brNames.put(3, "select");
      brNames.put(4, "selectAll");
      brNames.put(5, "viewState");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
