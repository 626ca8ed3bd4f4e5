// Stand-in for a bundled library's view type (not served here): only a supertype for MatchResultView.
package app.datasource;

public interface BaseView {
}
