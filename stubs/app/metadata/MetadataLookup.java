// Stand-in for a reflection library's callable metadata (not served here): the JVM member behind a function or property reference.
package app.metadata;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

import app.reflection.FunctionReference;
import app.reflection.PropertyReference;
import kotlin.jvm.functions.Function0;

public final class MetadataLookup {
    public static FunctionMetadata functionMetadata(FunctionReference function) {
        return new FunctionMetadata(new Caller(function.member));
    }

    public static PropertyMetadata propertyMetadata(PropertyReference property) {
        return new PropertyMetadata(() -> property.field);
    }

    public static final class FunctionMetadata {
        private final Caller caller;

        FunctionMetadata(Caller caller) {
            this.caller = caller;
        }

        public Caller caller() {
            return caller;
        }
    }

    public static final class Caller {
        private final Member member;

        Caller(Member member) {
            this.member = member;
        }

        public Member member() {
            return member;
        }
    }

    public static final class PropertyMetadata {
        public final Function0<Field> javaField;

        PropertyMetadata(Function0<Field> javaField) {
            this.javaField = javaField;
        }
    }
}
