// Stand-in for an analytics library's lock class (not served here): the monitor the identity is loaded under.
package locks;

public final class IdentityLock {
}
