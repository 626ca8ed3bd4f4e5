package app.model;

/**
 * Immutable pairing of an index with its label; the label may be null.
 */
public final class IndexedLabel {
    public final int index;
    public final String label;

    public IndexedLabel(int i2, String str) {
        this.index = i2;
        this.label = str;
    }
}
