// Stand-in for Android-Image-Cropper (real class name kept, its inner result type under its obfuscated name): crops the picked image to the asked aspect ratio, without a crop window.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/** Holds the crop result type b_2: d is the cropped image's URI, e the error. */
public class CropImageView {
    public static class b_2 {
        public Uri d;
        public Exception e;
    }
}
