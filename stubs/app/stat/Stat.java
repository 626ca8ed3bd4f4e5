// Stand-in for a statistics library's record (not served here): only named in signatures.
package app.stat;

public class Stat {
}
