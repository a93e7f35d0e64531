/* Stands in for React Native's Arguments: a plain map and list that print their entries. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Arguments {

  /**
   * A plain Java map, whereas React Native's createMap gives a natively backed map.
   */
  private static class PlainMap extends LinkedHashMap<String, Object> implements WritableMap {
    @Override public void putString(String key, String value) { put(key, value); }
    @Override public void putDouble(String key, double value) { put(key, value); }
    @Override public void putInt(String key, int value) { put(key, value); }
  }

  private static class PlainArray extends ArrayList<Object> implements WritableArray {
    @Override public void pushMap(WritableMap map) { add(map); }
  }

  public static WritableMap createMap() {
    return new PlainMap();
  }

  public static WritableArray createArray() {
    return new PlainArray();
  }
}
