package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates, normally written by the data binding
 * compiler: it hands every layout to the app's mapper, which adds those of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding, such as DataBindingUtil, creates it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.wellelor.bidding.DataBinderMapperImpl());
    }
}
