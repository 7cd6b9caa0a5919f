package com.ralrerel.iocl.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  /**
   * The `ID` scalar type, represented as a String.
   */
  ID {
    // Values of this scalar are carried as plain Java strings.
    @Override public Class javaType() {
      return String.class;
    }

    @Override public String typeName() {
      return "ID";
    }
  }
}
