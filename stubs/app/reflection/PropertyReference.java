// Stand-in for a reflection library's property reference (not served here): a property and its backing JVM field, null when it has none.
package app.reflection;

import java.lang.reflect.Field;

public class PropertyReference {
    public final Field field;

    public PropertyReference(Field field) {
        this.field = field;
    }
}
