// Stand-in for the bundled Material library's shared saved-state creator (not served under this name): kind 6 rebuilds app.ui.SavedState from a parcel.
package com.google.android.material.bottomappbar;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        if (kind == 6) {
            return new SavedState(in, loader);
        }
        throw new IllegalStateException("kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) {
            return new SavedState[size];
        }
        throw new IllegalStateException("kind " + kind);
    }
}
