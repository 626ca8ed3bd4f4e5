package app.state;

import java.util.HashMap;

/**
 * Holds three raw HashMap tables, byName, byId and byType, each set once by the constructor.
 */
public final class Tables {
    public final HashMap byName, byId, byType;

    public Tables(HashMap byName, HashMap byId, HashMap byType) {
        this.byName = byName;
        this.byId = byId;
        this.byType = byType;
    }
}
