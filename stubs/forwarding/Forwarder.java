// Stand-in for a messaging library's forwarder (not served here): hands a payload on to a channel.
package forwarding;

import payload.Payload;

public interface Forwarder {
    void forward(int channelId, Payload payload);
}
