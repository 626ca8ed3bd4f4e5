// Stand-in for a media library's checked query failure (not served here).
package scoring;

public class PlayerException extends Exception {
}
