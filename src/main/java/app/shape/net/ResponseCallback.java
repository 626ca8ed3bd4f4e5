package app.shape.net;

import java.io.IOException;

import calls.Call;

/**
 * Receives the outcome of a Call: either a Response or an IOException.
 */
public interface ResponseCallback {

  void onResponse(Call call, Response response);

  void onFailure(Call call, IOException e);

}
