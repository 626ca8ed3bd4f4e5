/*
 * Abstract class extending AbstractGroupList and adding no members of its own.
 */
package app.regex;

public abstract class AbstractGroupSequence extends AbstractGroupList {
}
