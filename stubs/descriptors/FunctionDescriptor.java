// Stand-in for the Kotlin compiler libraries' SimpleFunctionDescriptorImpl (not served under this name): a function's owner, name and kind, and once initialized its receivers, parameters, return type, modality and visibility.
package descriptors;

import java.util.List;

import modifiers.Modality;
import names.Name;

public final class FunctionDescriptor {
    public final ClassDescriptor owner;
    public final Name name;
    public final int kind;
    public final Modality source;
    public Object extensionReceiver;
    public ReceiverParameter dispatchReceiver;
    public List contextReceivers;
    public List typeParameters;
    public List valueParameters;
    public Object returnType;
    public int modality;
    public Object visibility;

    private FunctionDescriptor(ClassDescriptor owner, Name name, int kind, Modality source) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
        this.source = source;
    }

    public static FunctionDescriptor create(ClassDescriptor owner, Name name, int kind, Modality source) {
        return new FunctionDescriptor(owner, name, kind, source);
    }

    public FunctionDescriptor initialize(Object extensionReceiver, ReceiverParameter dispatchReceiver, List contextReceivers,
            List typeParameters, List valueParameters, Object returnType, int modality, Object visibility) {
        this.extensionReceiver = extensionReceiver;
        this.dispatchReceiver = dispatchReceiver;
        this.contextReceivers = contextReceivers;
        this.typeParameters = typeParameters;
        this.valueParameters = valueParameters;
        this.returnType = returnType;
        this.modality = modality;
        this.visibility = visibility;
        return this;
    }
}
