// Stand-in for Kotlin's enum entries list (not served under this name): an enum's constants as a read-only list.
package app.enums;

import java.util.AbstractList;

public class EnumEntryList extends AbstractList<Enum<?>> {
    private final Enum<?>[] entries;

    public EnumEntryList(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum<?> get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
