/*
 * Runs each submitted task at once on the calling thread, so its exceptions reach the caller.
 */
package app.executor;

import java.util.concurrent.Executor;

public
final class DirectExecutor implements Executor {

  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(Runnable instruction) {
    instruction.run();
  }

}
