/*
 * Runnable whose kind picks its action: kind 0, built from a TransferListener, calls transferEnded
 * on it. The context constructor sets kind 1 and keeps only obj, and running such a task reaches
 * throw null, which raises NullPointerException.
 */
package app.datasource;

public final class DispatchTask implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchTask(android.content.Context context, Object obj) {
    kind = 1;
    target = obj;
  }

  public DispatchTask(TransferListener transferListener) {
    kind = 0;
    target = transferListener;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((TransferListener) target).transferEnded();
        return;
      default:
        throw null;
    }
  }
}
