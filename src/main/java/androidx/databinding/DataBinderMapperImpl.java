package androidx.databinding;

/** What the data-binding compiler writes for the app: the runtime finds the app's mappers here. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvato.go.AppDataBinderMapper());
  }
}
