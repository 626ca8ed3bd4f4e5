/*
 * Abstract class extending AbstractGroupSequence and adding no members of its own.
 */
package app.regex;

public abstract class AbstractGroupCollection extends AbstractGroupSequence {
}
