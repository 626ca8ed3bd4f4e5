// Stand-in for the Kotlin compiler libraries' ClassDescriptor (not served under this name): a class's this-receiver and the built-ins of its module.
package descriptors;

public interface ClassDescriptor {
    ReceiverParameter getThisReceiver();

    builtins.BuiltIns getBuiltIns();
}
