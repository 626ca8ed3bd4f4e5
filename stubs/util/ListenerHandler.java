// Stand-in for a media library's listener-set event (not served here): delivers one event to one listener.
package util;

public interface ListenerHandler {
    void invoke(Object listener);
}
