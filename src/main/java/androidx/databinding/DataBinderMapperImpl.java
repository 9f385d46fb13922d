package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output: the mapper DataBindingUtil loads,
 * holding the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is merged here, so its layouts resolve through it.
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
