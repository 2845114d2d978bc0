// Stand-in for the messenger's BaseController: a per-account object that reaches that account's controllers.
package org.telegram.messenger;

public class BaseController {

    protected final int currentAccount;

    public BaseController(int num) {
        currentAccount = num;
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }
}
