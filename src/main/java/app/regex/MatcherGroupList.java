/*
 * Shows a regex match's groups as a list of strings, read live from the Matcher in matcher.target
 * on each call. The size is groupCount() + 1, so index 0 is the whole match and a pattern with two
 * groups gives size 3. contains, indexOf and lastIndexOf reject non-strings before the base class
 * search.
 */
package app.regex;

public final class MatcherGroupList extends kotlin.collections.AbstractList {
  public final com.app.main.MatcherHolder matcher;

  public MatcherGroupList(com.app.main.MatcherHolder matcherHolder) {
    matcher = matcherHolder;
  }

  @Override
  public final boolean contains(Object obj) {
    if (!(obj instanceof java.lang.String)) {
      return false;
    }
    return super.contains((java.lang.String) obj);
  }

  @Override
  public final Object get(int index) {
    java.lang.String group = ((java.util.regex.Matcher) matcher.target).group(index);
    // A group that matched nothing yields "" rather than null.
    return group == null ? "" : group;
  }

  @Override
  public final int indexOf(Object obj) {
    if (!(obj instanceof java.lang.String)) {
      return -1;
    }
    return super.indexOf((java.lang.String) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (!(obj instanceof java.lang.String)) {
      return -1;
    }
    return super.lastIndexOf((java.lang.String) obj);
  }

  @Override
  public final int getSize() {
    return ((java.util.regex.Matcher) matcher.target).groupCount() + 1;
  }
}
