// Stand-in for the Kotlin compiler libraries' ReceiverParameterDescriptor (not served under this name): only a type a function takes as receiver.
package descriptors;

public interface ReceiverParameter {
}
