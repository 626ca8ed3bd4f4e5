/*
 * Empty interface in the datasource package that declares no members.
 */
package app.datasource;

public interface Constants {
}
