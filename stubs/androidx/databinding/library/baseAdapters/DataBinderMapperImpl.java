// Stand-in for the data binding library's base adapters mapper; it maps no layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends b.m.a_2 {
}
