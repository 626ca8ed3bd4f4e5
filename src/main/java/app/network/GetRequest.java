package app.network;

import java.util.HashMap;

import requests.RequestBuilder;

import calls.PreparedRequest;

import app.shape.net.HttpBody;

public final class GetRequest extends BaseRequest {

  public GetRequest(String url_, HashMap headers_, HashMap params_) {
      super(url_, headers_, params_);
  }

  @Override
  public final PreparedRequest buildRequest(HttpBody body0) {
      // Sets the method on the builder inherited from BaseRequest in place; body0 is ignored,
      // matching body() returning null.
      RequestBuilder get = request;
      get.setMethod("GET", null);
      return new PreparedRequest(get);
  }

  @Override
  public final HttpBody body() {
      return null;
  }
}
