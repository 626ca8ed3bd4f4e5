/*
 * Abstract class extending AbstractMatchRoot and adding no members of its own.
 */
package app.regex;

public abstract class AbstractMatchCore extends AbstractMatchRoot {
}
