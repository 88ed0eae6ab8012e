/*
 * Registers the app's generated mapper with the merged mapper, so the app's layouts resolve to
 * their bindings through this one lookup class.
 */
package androidx.databinding;

/**
 * The aggregator the data-binding compiler generates; DataBindingUtil creates it by this name.
 * It adds the app's mapper, whose dependencies (the base adapters mapper) are added with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dk.dalveno.sundhed.DataBinderMapperImpl());
    }
}
