// Stand-in for the Kotlin compiler libraries' Name (not served under this name): an identifier, compared by its text.
package names;

public final class Name {
    public final String identifier;

    private Name(String identifier) {
        this.identifier = identifier;
    }

    public static Name of(String identifier) {
        return new Name(identifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
