// Stand-in for OkHttp's Interceptor.Chain (renamed copy): the type Interceptor receives; nothing
// calls a member of it.
package chain;

/**
 * Empty, unlike OkHttp's Chain, which offers request() and proceed().
 */
public interface Chain {
}
