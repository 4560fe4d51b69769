package com.dev.dotthree.mojtaba.arashniia;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no layouts of its own, since the lookup is empty, and only delegates to the base adapters
 * mapper.
 */
public class DataBinderMapperImpl extends  DataBinderMapper{
 public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
 public List<DataBinderMapper> collectDependencies() {
 ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
 result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
 return result;
 }
}
