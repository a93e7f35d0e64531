/*
 * Hosts the React Native app in one activity, rendering the JavaScript component registered under
 * the returned name.
 */
package com.cylario.studentcare;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "cylario.studentcare";
  }
}
