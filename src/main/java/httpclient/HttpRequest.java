package httpclient;

/**
 * The GET request helper under the name AppListFragment uses.
 */
public class HttpRequest extends network.HttpRequest {
}
