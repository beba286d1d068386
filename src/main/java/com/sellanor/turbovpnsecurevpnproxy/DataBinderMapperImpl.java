/*
 * Overrides a() to return a new one-element list holding the data binding library's baseAdapters
 * DataBinderMapperImpl.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import b.m.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
  @Override
  public List<a_2> a() {
    ArrayList<a_2> result = new ArrayList<a_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
