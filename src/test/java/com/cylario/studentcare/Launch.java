/*
 * Starts the app as the launcher does and prints what the screen shows. With -Dpick=PATH or
 * -DpickMany=PATH,PATH,... it plays JavaScript and the chooser too, and prints what the picker's
 * promise settles with.
 */
package com.cylario.studentcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void launch() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // setup() runs create, start and resume, so the stub activity becomes the React context's
    // current activity before any picker is opened.
    Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The stub's root view is a single TextView holding the main component's name, so the first
    // child is cast to TextView.
    System.out.println("Screen: " + ((TextView) content.getChildAt(0)).getText());
    String pick = System.getProperty("pick");
    String pickMany = System.getProperty("pickMany");
    // With neither property set, only the screen line is printed.
    if (pick == null && pickMany == null) return;

    NativeModule module = ((MainApplication) activity.getApplication()).getReactNativeHost()
        .getReactApplicationContext().getNativeModule("PhotoPickerModule");
    Promise promise = new Promise() {
      @Override public void resolve(Object value) { System.out.println("Resolved: " + value); }
      @Override public void reject(String code, String message) {
        System.out.println("Rejected: " + code + " " + message);
      }
    };
    // pick wins when both properties are set; the method is looked up by reflection because the
    // module is held only as a NativeModule.
    module.getClass().getMethod(pick != null ? "openPicker" : "openMultiPicker", Promise.class)
        .invoke(module, promise);

    Intent result = new Intent();
    // With pick, each path overwrites data, so only the last path counts. With pickMany, the first
    // path creates the ClipData and each later path is added to it, so a,b gives a two-item clip.
    for (String path : (pick != null ? pick : pickMany).split(",")) {
      Uri uri = Uri.fromFile(new File(path));
      if (pick != null) {
        result.setData(uri);
      } else if (result.getClipData() == null) {
        result.setClipData(ClipData.newRawUri("images", uri));
      } else {
        result.getClipData().addItem(new ClipData.Item(uri));
      }
    }
    // Takes the chooser the module started and hands it the built result. The activity forwards
    // that result to the React context's listeners, which settle the promise, and the promise
    // prints.
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
  }
}
