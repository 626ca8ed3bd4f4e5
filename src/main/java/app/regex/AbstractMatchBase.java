/*
 * Abstract class extending AbstractMatchCore and adding no members of its own.
 */
package app.regex;

public abstract class AbstractMatchBase extends AbstractMatchCore {
}
