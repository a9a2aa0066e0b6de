package listeners;

import com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage;

import java.util.List;

/** Results of loading the user's notifications for the message centre. */
public interface MessagesCallback extends NotificationListener {
    void onNotificationsLoaded(List<NotificationMessage> notifications);
}
