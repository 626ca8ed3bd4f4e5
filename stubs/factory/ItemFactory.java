// Stand-in for a media library's factory object (ExoPlayer is served, but not under the renamed names the code uses): only handed back by its supplier.
package factory;

public class ItemFactory {
}
