/*
 * Declares load, which may throw IOException, and cancelLoad; implementers supply both.
 */
package app.datasource;

public interface Loadable {
  void cancelLoad();

  void load() throws java.io.IOException;
}
