package androidx.databinding;

// What the data binding compiler generates for an app: DataBindingUtil instantiates this class by name.
// The app's mapper brings in its own dependencies (the adapters library's mapper) through collectDependencies().
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renbera.aiwanji.DataBinderMapperImpl());
  }
}
