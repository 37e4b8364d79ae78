package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the data-binding compiler writes it for each app (that
 * compiler is not run here). It hands every layout of the app to the app module's mapper, which
 * collects the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.peldator.trost2.DataBinderMapperImpl());
  }
}
