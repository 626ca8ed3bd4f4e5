// Stand-in for an image library's bytes resource (not served under this name): the encoded bytes a transcoder hands back.
package app.bytes;

import app.resource.ResourceRef;

public class ByteResource extends ResourceRef {
    public ByteResource(byte[] bytes) {
        super(bytes);
    }
}
