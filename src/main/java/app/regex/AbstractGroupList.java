/*
 * Abstract class extending AbstractMatchBase and adding no members of its own.
 */
package app.regex;

public abstract class AbstractGroupList extends AbstractMatchBase {
}
