// Stand-in for a media library's listener-set event (ExoPlayer is served, but not under the renamed names the code uses): delivers one event to one listener.
package util;

public interface ListenerHandler {
    void invoke(Object listener);
}
