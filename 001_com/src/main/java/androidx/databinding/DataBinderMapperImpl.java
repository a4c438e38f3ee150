package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it hands on to the host mapper, which collects
 * the mappers of the app and its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tornenex.server.ctsbrush.host.DataBinderMapperImpl());
    }
}
