// Stand-in for a messaging library's payload (not served here): only named in signatures.
package payload;

public class Payload {
}
