package app.shape.net;

import chain.Chain;

/**
 * A single hook that takes a chain and returns a Response.
 */
public interface Interceptor {

  Response intercept(Chain chain);

}
