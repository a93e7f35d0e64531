/* Stands in for React Native's ReactMethod: marks a method that JavaScript may call. */
package com.facebook.react.bridge;

public @interface ReactMethod {}
