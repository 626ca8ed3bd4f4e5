package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomappbar.SavedStateCreator;

/**
 * Extends AbsSavedState with one checked flag, written to a Parcel as the int 1 or 0 and read back
 * by the Parcel constructor.
 */
public final class SavedState extends AbsSavedState {
    /**
     * Parcels are turned back into instances through SavedStateCreator, which is passed its
     * argument unchanged.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
            new SavedStateCreator(6);
    public boolean checked;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        if (loader == null) {
            SavedState.class.getClassLoader();
        }
        boolean checked = true;
        // Only the exact value 1 reads as checked, and 0 or any other int gives false.
        if (in.readInt() != 1) {
            checked = false;
        }
        this.checked = checked;
    }

    @Override // androidx.customview.view.AbsSavedState
    public final void writeToParcel(Parcel out, int flags) {
        // Super state is written first because the Parcel constructor reads super data before
        // calling readInt, so the flag is at the same position.
        super.writeToParcel(out, flags);
        out.writeInt(this.checked ? 1 : 0);
    }
}
