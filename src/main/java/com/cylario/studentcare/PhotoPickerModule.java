/*
 * Lets JavaScript pick one image or several from the system content chooser and get the result
 * through a promise. launch stores the caller's promise in one shared field and starts the
 * chooser. The activity listener later settles that promise with one map or an array of maps from
 * buildResult, then clears the field. Only one request is ever pending, so opening the picker
 * again rejects the earlier promise first.
 */
package com.cylario.studentcare;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.InputStream;

public class PhotoPickerModule extends ReactContextBaseJavaModule {

  /**
   * Promise shared by launch and the listener; null means nothing is pending. Every settle path
   * resets it to null so one promise is never settled twice.
   */
  private Promise mPromise;

  private static final int REQ_SINGLE = 1001;
  private static final int REQ_MULTI  = 1002;

  private final ActivityEventListener mListener = new BaseActivityEventListener() {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      // Results for other request codes belong to other callers and are left alone.
      if (requestCode != REQ_SINGLE && requestCode != REQ_MULTI) return;
      if (mPromise == null) return;

      if (resultCode == Activity.RESULT_CANCELED) {
        mPromise.reject("CANCELLED", "User cancelled");
        mPromise = null;
        return;
      }
      if (resultCode == Activity.RESULT_OK && data != null) {
        try {
          if (requestCode == REQ_MULTI) {
            WritableArray array = Arguments.createArray();
            // Multi-select results arrive as ClipData. A single pick in multi mode may come only
            // through getData, so both are checked. With neither, the promise resolves to an empty
            // array.
            if (data.getClipData() != null) {
              int count = data.getClipData().getItemCount();
              for (int i = 0; i < count; i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                array.pushMap(buildResult(uri));
              }
            } else if (data.getData() != null) {
              array.pushMap(buildResult(data.getData()));
            }
            mPromise.resolve(array);
          } else {
            if (data.getData() != null) {
              mPromise.resolve(buildResult(data.getData()));
            } else {
              mPromise.reject("NO_DATA", "No image returned");
            }
          }
        } catch (Exception e) {
          // A failure on any item rejects the whole request, even if earlier items were built.
          mPromise.reject("ERROR", e.getMessage());
        }
        mPromise = null;
      } else {
        mPromise.reject("NO_DATA", "No image returned");
        mPromise = null;
      }
    }
  };

  public PhotoPickerModule(ReactApplicationContext ctx) {
    super(ctx);
    // Registered once here so that activity results reach this module for its whole lifetime.
    ctx.addActivityEventListener(mListener);
  }

  @Override
  public String getName() { return "PhotoPickerModule"; }

  @ReactMethod
  public void openPicker(Promise promise) {
    launch(REQ_SINGLE, promise);
  }

  @ReactMethod
  public void openMultiPicker(Promise promise) {
    launch(REQ_MULTI, promise);
  }

  private void launch(int requestCode, Promise promise) {
    Activity activity = getCurrentActivity();
    if (activity == null) {
      promise.reject("NO_ACTIVITY", "Activity is null");
      return;
    }
    // The earlier caller is rejected before its promise is overwritten, so it is not left waiting
    // forever.
    if (mPromise != null) {
      mPromise.reject("REPLACED", "Picker reopened before previous finished");
    }
    mPromise = promise;

    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    if (requestCode == REQ_MULTI) {
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }
    // The request code travels with the result, which lets the listener tell single from multi
    // mode.
    activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), requestCode);
  }

  /** Build a JS-friendly map for a selected image URI. */
  private WritableMap buildResult(Uri uri) {
    WritableMap map = Arguments.createMap();

    map.putString("uri", uri.toString());
    map.putString("fileName", resolveFileName(uri));
    // Stored as a double; 0 means the provider reported no size.
    map.putDouble("fileSize", resolveFileSize(uri));
    map.putString("mimeType", resolveMimeType(uri));

    // Width and height come only from a header decode; if the stream can't be opened or decoded,
    // they are not real dimensions.
    int[] dims = resolveImageDimensions(uri);
    map.putInt("width", dims[0]);
    map.putInt("height", dims[1]);

    return map;
  }

  private String resolveFileName(Uri uri) {
    String name = null;
    try (Cursor cursor = getReactApplicationContext().getContentResolver()
        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
    } catch (Exception ignored) {}
    if (name == null) {
      name = uri.getLastPathSegment();
    }
    return name;
  }

  private long resolveFileSize(Uri uri) {
    try (Cursor cursor = getReactApplicationContext().getContentResolver()
        .query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
        return cursor.getLong(0);
      }
    } catch (Exception ignored) {}
    return 0;
  }

  /**
   * Uses the provider's type, then the URI's extension, so a ".png" path gives image/png. If
   * neither is known, it falls back to image/jpeg.
   */
  private String resolveMimeType(Uri uri) {
    String mime = getReactApplicationContext().getContentResolver().getType(uri);
    if (mime == null) {
      String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }
    return mime != null ? mime : "image/jpeg";
  }

  private int[] resolveImageDimensions(Uri uri) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Reads only the image header: decodeStream allocates no pixels and returns null, but fills
    // outWidth and outHeight.
    opts.inJustDecodeBounds = true;
    try (InputStream stream = getReactApplicationContext()
        .getContentResolver().openInputStream(uri)) {
      BitmapFactory.decodeStream(stream, null, opts);
    } catch (Exception ignored) {}
    return new int[]{opts.outWidth, opts.outHeight};
  }
}
