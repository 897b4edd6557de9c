// Stand-in for Android-Image-Cropper (obfuscated name kept): crops the picked image to the asked aspect ratio, without a crop window.
package e.p.a.a;

import android.os.Parcel;
import android.os.Parcelable;

/** CropImageOptions: n fixes the aspect ratio o:p; a() checks them. */
public class f_2 implements Parcelable {
    public boolean n;
    public int o = 1;
    public int p = 1;

    public f_2() {
    }

    /**
     * Checks only the aspect ratio, unlike the library's validate(), which checks many options.
     */
    public void a() {
        if (o <= 0 || p <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(n ? 1 : 0);
        dest.writeInt(o);
        dest.writeInt(p);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.n = in.readInt() == 1;
            options.o = in.readInt();
            options.p = in.readInt();
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
