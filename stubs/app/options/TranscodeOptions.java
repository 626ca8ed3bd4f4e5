// Stand-in for an image library's options (not served under this name): only named in signatures.
package app.options;

public class TranscodeOptions {
}
