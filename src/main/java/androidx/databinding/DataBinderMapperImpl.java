/*
 * Adds the app package's mapper at construction, so lookups through the merged mapper find the
 * app's layouts.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's own layout-to-binding mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briveno.alrarel.DataBinderMapperImpl());
    }
}
