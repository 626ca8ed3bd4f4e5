// Stand-in for an HTTP utility library's singleton (not served here): the shared OkHttp client and
// the platform whose executor delivers results.
package registry;

import async.Platform;
import okhttp3.OkHttpClient;

public final class AppRegistry {
    private static AppRegistry instance;

    public final OkHttpClient client;
    public final Platform platform = Platform.INSTANCE;

    private AppRegistry(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The first call makes the instance, with the given client or a default one.
     */
    public static synchronized AppRegistry getInstance(OkHttpClient client) {
        if (instance == null) {
            instance = new AppRegistry(client == null ? new OkHttpClient() : client);
        }
        return instance;
    }
}
