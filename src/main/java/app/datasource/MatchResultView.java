/*
 * Interface extending BaseView without adding any members of its own.
 */
package app.datasource;

public interface MatchResultView extends BaseView {
}
