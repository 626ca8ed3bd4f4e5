// Stand-in for a media library's cache content metadata (ExoPlayer is served, but not under the renamed names the code uses): the type a cached source's metadata is read through.
package cache;

public interface DataSource {
}
