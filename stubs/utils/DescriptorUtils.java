// Stand-in for the Kotlin compiler libraries' DescriptorUtils (not served under this name): the built-ins a class's module uses.
package utils;

import descriptors.ClassDescriptor;

public final class DescriptorUtils {
    public static builtins.BuiltIns getBuiltIns(ClassDescriptor descriptor) {
        return descriptor.getBuiltIns();
    }
}
