// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (ImagePicker 1.x, not served): asks
// the system for an image (ACTION_GET_CONTENT, image/*); the caller's onActivityResult gets the
// picked Uri as the result's data, and getFile copies it into the app's cache.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    private static Context appContext;

    private ImagePicker() {}

    public static Builder with(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Builder(activity);
    }

    /** The picked image as a file: the file itself for a file Uri, else a copy in the cache. */
    public static File getFile(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        if (appContext == null) return null;
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(appContext.getContentResolver().getType(uri));
        File dir = new File(appContext.getCacheDir(), "image_picker");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        dir.mkdirs();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Asks only the system content picker for images, unlike ImagePicker 1.x, which by default
         * first offers camera or gallery through its own activity.
         */
        public void start() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
