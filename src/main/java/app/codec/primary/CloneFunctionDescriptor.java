/*
 * Supplies a functions scope that holds one function named clone for its containing class.
 * buildFunctions creates the descriptor against that class and initializes it with the class's
 * this receiver, three empty lists, the built-ins Any type and default visibility. It returns that
 * descriptor in a one-element list.
 */
package app.codec.primary;

import java.util.List;

import java.util.Collections;

import descriptors.ReceiverParameter;

import modifiers.Modality;
import modifiers.Modalities;

public final class CloneFunctionDescriptor extends scopes.FunctionsScope {
    /**
     * Shared by every instance, so each generated function carries the same name object.
     */
    public static final names.Name cloneName = names.Name.of("clone");

    // declares a single "clone" function on the containing class
    @Override
    public final List buildFunctions() {
        Modality modality = Modalities.DEFAULT;
        descriptors.ClassDescriptor classDescriptor = containingClass;
        descriptors.FunctionDescriptor cloneFunction = descriptors.FunctionDescriptor.create(classDescriptor, cloneName, 1, modality);
        // The containing class must already expose its this receiver, because initialize takes it
        // directly.
        ReceiverParameter thisReceiver = classDescriptor.getThisReceiver();
        List emptyList = Collections.EMPTY_LIST;

        cloneFunction.initialize(null, thisReceiver, emptyList, emptyList, emptyList, utils.DescriptorUtils.getBuiltIns(classDescriptor).getAnyType(), 3, modifiers.Visibilities.DEFAULT);
        // singletonList is immutable, so callers that try to add to the result get
        // UnsupportedOperationException.
        return Collections.singletonList(cloneFunction);
    }

    public CloneFunctionDescriptor(storage.StorageManager storageManager, descriptors.ClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }
}
