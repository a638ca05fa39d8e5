/*
 * Turns a SafeParcelable into raw bytes by writing it with flags 0 into a pooled Parcel, copying
 * the bytes out and returning the Parcel to the pool.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class ParcelMarshaller {
    public static byte[] marshall(SafeParcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] output = parcel.marshall();
        parcel.recycle();
        return output;
    }
}
