/*
 * Streams bytes of a packaged app asset named by a URI. open maps the URI path to an asset name,
 * opens it, skips to the requested position and sets bytesRemaining; read serves bytes until that
 * count runs out; close releases the stream. bytesRemaining holds a byte count, or -1 when the
 * length is unknown and reads run until the stream ends. Transfer callbacks fire in order:
 * initializing, started, one bytesTransferred per read, then ended on close, but only after a
 * successful open. IO failures become LoadException with a numeric code.
 */
package app.datasource;

import android.net.Uri;

public final class AssetDataSource extends BaseDataSource {
  public final android.content.res.AssetManager assets;
  public java.io.InputStream inputStream;
  public long bytesRemaining;
  public Uri uri;
  /**
   * Set only at the end of a successful open, so close reports transferEnded just for opened
   * transfers.
   */
  public boolean opened;

  public AssetDataSource(android.content.Context context) {
    super(false);
    assets = context.getAssets();
  }

  @Override
  public final void close() throws LoadException {
    uri = null;
    try {
      java.io.InputStream inputStream = this.inputStream;
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (java.io.IOException e) {
      throw new LoadException(e, 2000);
    } finally {
      // This clears the field, not the local from the try, even when closing failed.
      inputStream = null;
      if (opened) {
        opened = false;
        transferEnded();
      }
    }
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws LoadException {
    // A zero-length request returns 0 before the end-of-data check.
    if (length == 0) {
      return 0;
    }
    long remaining = bytesRemaining;
    if (remaining == 0) {
      return -1;
    }
    try {
      // Clamps the request: with 100 bytes left and length 4096, at most 100 are read.
      if (remaining != -1) {
        length = (int) Math.min(remaining, (long) length);
      }
      java.io.InputStream stream = this.inputStream;
      int flag = util.MathUtil.VALUE;
      int bytesRead = stream.read(buffer, offset, length);
      if (bytesRead == -1) {
        return -1;
      }
      remaining = bytesRemaining;
      if (remaining != -1) {
        bytesRemaining = remaining - bytesRead;
      }
      bytesTransferred(bytesRead);
      return bytesRead;
    } catch (java.io.IOException e) {
      throw new LoadException(e, 2000);
    }
  }

  @Override
  public final long open(DataSpec dataSpec) {
    try {
      Uri dataSpecUri = dataSpec.uri;
      long position = dataSpec.position;
      try {
        uri = dataSpecUri;
        String path = dataSpecUri.getPath();
        // Throws NullPointerException for a URI without a path, before transferInitializing runs.
        path.getClass();
        // The prefix is 15 characters, so "/android_asset/a/b.mp4" becomes "a/b.mp4".
        if (path.startsWith("/android_asset/")) {
          path = path.substring(15);
        } else if (path.startsWith("/")) {
          path = path.substring(1);
        }
        transferInitializing();
        java.io.InputStream open = assets.open(path, android.content.res.AssetManager.ACCESS_RANDOM);
        inputStream = open;
        // A short skip means the position lies past the asset's end.
        if (open.skip(position) < position) {
          throw new LoadException(null, 2008);
        }
        long length = dataSpec.length;
        if (length != -1) {
          bytesRemaining = length;
        } else {
          bytesRemaining = inputStream.available();
          // available() is taken as the length, except that Integer.MAX_VALUE becomes -1 for
          // unknown.
          if (bytesRemaining == Integer.MAX_VALUE) {
            bytesRemaining = -1;
          }
        }
        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
      } catch (LoadException e) {
        throw e;
      } catch (java.io.IOException e) {
        // A missing asset gets code 2005; any other IO error gets 2000.
        int errorCode = e instanceof java.io.FileNotFoundException ? 2005 : 2000;
        throw new LoadException(e, errorCode);
      }
    } catch (Throwable thrown) {
      // Rethrows the throwable unchanged, so open needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
