// Stand-in for an image library's resource transcoder (not served under this name): turns a bitmap resource into encoded bytes.
package app.io;

import app.options.TranscodeOptions;
import app.resource.ResourceRef;

public interface ResourceTranscoder {
    ResourceRef compressBitmap(ResourceRef resource, TranscodeOptions options);
}
