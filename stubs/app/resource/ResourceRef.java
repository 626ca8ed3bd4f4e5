// Stand-in for an image library's resource (not served under this name): a held value that is released once used.
package app.resource;

import android.graphics.Bitmap;

public class ResourceRef {
    private Object value;

    public ResourceRef(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    /**
     * Releases the value: a bitmap is recycled, and get() returns null afterwards.
     */
    public void recycle() {
        if (value instanceof Bitmap) {
            ((Bitmap) value).recycle();
        }
        value = null;
    }
}
