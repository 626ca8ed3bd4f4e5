// Stand-in for a media library's factory object (not served here): only handed back by its supplier.
package factory;

public class ItemFactory {
}
