/*
 * Writes fields into a Parcel in a tagged layout, where each field starts with an int header: the
 * low 16 bits hold the field id and the high 16 bits the payload size in bytes. Fixed-size values
 * use writeHeader with size 4 or 8. Values of unknown size use beginVariableHeader, which marks
 * the size as 0xFFFF and reserves an int, then finishVariableHeader, which goes back and fills
 * that int with the byte count. Each begin needs one matching finish, given the position the begin
 * returned. A whole object is framed the same way through beginObjectHeader and
 * finishObjectHeader.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class SafeParcelWriter {
    public static int beginObjectHeader(Parcel parcel) {
        // Opens the object section with the fixed id 20293; the caller keeps the returned position
        // for finishObjectHeader.
        return beginVariableHeader(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int header) {
        finishVariableHeader(parcel, header);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // A boolean takes a full 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel parcel, int id, @Nullable Boolean value, boolean writeNull) {
        // The nullable writers share one rule: null with writeNull writes a header of size 0 and
        // no payload, while null without it writes nothing, so the field is simply absent.
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, @Nullable Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        // The returned position replaces id; it is where the payload starts, and
        // finishVariableHeader measures from it.
        id = beginVariableHeader(parcel, id);
        parcel.writeBundle(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeByteArray(Parcel parcel, int id, @Nullable byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeByteArray(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeDoubleObject(Parcel parcel, int id, @Nullable Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        // Unboxing happens only after the null check, so a null value never reaches writeDouble.
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeFloatObject(Parcel parcel, int id, @Nullable Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeIBinder(Parcel parcel, int id, @Nullable IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, @Nullable int[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull)
                writeHeader(parcel, id, 0);
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeIntArray(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeIntList(Parcel parcel, int id, @Nullable List<Integer> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        id = beginVariableHeader(parcel, id);
        // Writes the element count, then each value unboxed; a null element throws
        // NullPointerException on unboxing.
        int j = value.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            parcel.writeInt(value.get(i));
        }
        finishVariableHeader(parcel, id);
    }

    public static void writeIntegerObject(Parcel parcel, int id, @Nullable Integer value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // Longs and doubles take 8 bytes, so their header size is 8.
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int id, @Nullable Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeParcelable(Parcel parcel, int id, @Nullable Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        // flags passes straight to the value's writeToParcel; only the section length is added
        // around it.
        int i = beginVariableHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, i);
    }

    public static void writeString(Parcel parcel, int id, @Nullable String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeString(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeStringArray(Parcel parcel, int id, @Nullable String[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeStringArray(value);
        finishVariableHeader(parcel, id);
    }

    public static void writeStringList(Parcel parcel, int id, @Nullable List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        id = beginVariableHeader(parcel, id);
        parcel.writeStringList(value);
        finishVariableHeader(parcel, id);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, @Nullable T[] value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int j = beginVariableHeader(parcel, id);
        int k = value.length;
        // Writes the count first, then each slot: 0 for a null element, or a length-prefixed
        // element from writeParcelableWithLength.
        parcel.writeInt(k);
        for (int i = 0; i < k; i++) {
            Parcelable parcelable = value[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, parcelable, flags);
            }
        }
        finishVariableHeader(parcel, j);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, @Nullable List<T> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        id = beginVariableHeader(parcel, id);
        int j = value.size();
        parcel.writeInt(j);
        for (int i = 0; i < j; i++) {
            Parcelable parcelable = (Parcelable) value.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Unlike writeParcelableArray, list elements are always written with flags 0.
                writeParcelableWithLength(parcel, parcelable, 0);
            }
        }
        finishVariableHeader(parcel, id);
    }

    // The size goes into the upper 16 bits of the header
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Shift binds tighter than |, so this is id | (size << 16); an id above 16 bits would
        // spill into the size half. Example: id 3 with size 4 gives 0x00040003, which is 262147.
        parcel.writeInt(id | size << 16);
    }

    // Writes a header whose size follows as a separate int, filled in later by finishVariableHeader
    public static int beginVariableHeader(Parcel parcel, int id) {
        // The all-ones upper half is the marker for a separate length, and the 0 written after it
        // is only a placeholder. The method returns the position just past the placeholder, where
        // the payload begins.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishVariableHeader(Parcel parcel, int start) {
        // Example: if beginVariableHeader returned 16 and the payload ends at 36, this seeks to
        // 12, writes 20 over the placeholder and returns to 36 so writing can continue. Nested
        // sections work because each keeps its own start.
        int i = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(i - start);
        parcel.setDataPosition(i);
    }

    // Writes a placeholder int, then the parcelable, then overwrites the placeholder with the written length
    public static void writeParcelableWithLength(Parcel parcel, Parcelable value, int flags) {
        int k = parcel.dataPosition();
        parcel.writeInt(1);
        int i = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        // flags is reused here to hold the end position. Example: the placeholder is at 40, the
        // element starts at 44 and writes 12 bytes, so the end is 56 and 12 is stored at 40.
        flags = parcel.dataPosition();
        parcel.setDataPosition(k);
        parcel.writeInt(flags - i);
        parcel.setDataPosition(flags);
    }
}
