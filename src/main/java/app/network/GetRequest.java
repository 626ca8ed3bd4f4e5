package app.network;

import java.util.HashMap;

import requests.RequestBuilder;

import calls.PreparedRequest;

import app.shape.net.HttpBody;

public final class GetRequest extends BaseRequest {

  public GetRequest(String url, HashMap headers, HashMap params) {
      super(url, headers, params);
  }

  @Override
  public final PreparedRequest buildRequest(HttpBody body) {
      // Sets the method on the builder inherited from BaseRequest in place; body is ignored,
      // matching body() returning null.
      RequestBuilder builder = request;
      builder.setMethod("GET", null);
      return new PreparedRequest(builder);
  }

  @Override
  public final HttpBody body() {
      return null;
  }
}
