/*
 * Handler that answers message code 777 by resetting the updater's data manager, sending a reply
 * with code 774 that carries this app's package name back through message.replyTo, and keeping
 * that messenger. Every message, matched or not, is then passed on to Handler.handleMessage.
 */
package teldeza;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handles update requests from a developer app and replies to them.
 */
public class ReplyMessageHandler extends Handler {

  public LocalazyLogger logger;
  public LocalazyBase updater;

  public ReplyMessageHandler(LocalazyBase updater, LocalazyLogger logger) {
    super();
    this.updater = updater;
    this.logger = logger;
  }
  @Override
  public void handleMessage(Message message) {
    if (message.what == 777) {
      logger.info("Update message received from developer app.");
      updater.dataManager.reset();
      // Reply
      try {
        Message reply =
            Message.obtain(null, 774, 0, 0);
        Bundle data = new Bundle();
        data.putString("PACKAGE", updater.context.getPackageName());
        reply.setData(data);
        // The messenger is stored only after send returns, so a failed send, including a missing
        // replyTo, leaves developerMessenger unchanged and only logs a warning.
        message.replyTo.send(reply);
        // Keep the sender's messenger
        updater.developerMessenger = message.replyTo;
      } catch (Exception e) {
        logger.warn("Cannot reply to update message.", e);
      }
    }
    super.handleMessage(message);
  }
}
