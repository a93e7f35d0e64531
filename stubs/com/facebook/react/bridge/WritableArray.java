/* Stands in for React Native's WritableArray: an array handed to JavaScript. */
package com.facebook.react.bridge;

public interface WritableArray {
  void pushMap(WritableMap map);
}
