// Stand-in for a media library's cache content metadata (not served here): the type a cached source's metadata is read through.
package cache;

public interface DataSource {
}
