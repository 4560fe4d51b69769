/*
 * Data-binding mapper that binds no layouts of its own: each lookup returns null or 0. Its only
 * effect is to list the library's base-adapters mapper as a dependency, so binding lookups can be
 * resolved there.
 */
package com.dev.dotthree.mojtaba.arashniia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends  DataBinderMapper{
 /**
  * Lookup table created with size 0, matching a mapper that binds no layouts.
  */
 public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
 public List<DataBinderMapper> collectDependencies() {
 ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
 result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
 return result;
 }
}
