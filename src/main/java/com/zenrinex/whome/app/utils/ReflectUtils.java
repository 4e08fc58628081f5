/*
 * Sets a static field's value after lifting access checks on it.
 */
package com.zenrinex.whome.app.utils;

import java.lang.reflect.Field;

public class ReflectUtils {

  public static void setStaticField(Field field, Object value) throws Exception {
    field.setAccessible(true);
    field.set(null, value);
  }
}
