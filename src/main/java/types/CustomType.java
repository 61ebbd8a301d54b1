package types;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the content schema that the queries read. JSON maps to java.lang.Object, which
 * ScalarTypeAdapters.DEFAULT decodes into maps, lists and plain values.
 */
public enum CustomType implements ScalarType {
  JSON {
    @Override
    public String typeName() {
      return "JSON";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  }
}
