/*
 * Tells whether a throwable is an ErrnoException whose errno equals EACCES; null or any other
 * throwable yields false.
 */
package app.datasource;

public abstract class ErrnoUtil {
  @androidx.annotation.DoNotInline
  private static boolean isAccessDenied(@androidx.annotation.Nullable java.lang.Throwable th) {
    return (th instanceof android.system.ErrnoException) && ((android.system.ErrnoException) th).errno == android.system.OsConstants.EACCES;
  }

  public static boolean isPermissionDenied(java.lang.Throwable th) {
    return isAccessDenied(th);
  }
}
