/* Stands in for React Native's NativeModule: JavaScript reaches it by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
