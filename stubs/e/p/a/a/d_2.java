// Stand-in for Android-Image-Cropper (obfuscated name kept): crops the picked image to the asked aspect ratio, without a crop window.
package e.p.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/** ActivityResult of the crop screen, sent back as CROP_IMAGE_EXTRA_RESULT. */
public class d_2 extends CropImageView.b_2 implements Parcelable {
    public d_2(Uri uri, Exception error) {
        this.d = uri;
        this.e = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(d, flags);
        // Only the error's message is written, so it returns as a plain Exception. The library's
        // ActivityResult serializes the exception and keeps its type.
        dest.writeString(e == null ? null : e.getMessage());
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            String error = in.readString();
            return new d_2(uri, error == null ? null : new Exception(error));
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
