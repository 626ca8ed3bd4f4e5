// Stand-in for the Kotlin compiler libraries' small list (not served under this name): a growable list that reports its element count.
package app.lists;

import java.util.ArrayList;

public class CompactList<E> extends ArrayList<E> {
    public int getElementCount() {
        return size();
    }
}
