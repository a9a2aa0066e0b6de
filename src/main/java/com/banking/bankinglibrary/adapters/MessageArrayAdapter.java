package com.banking.bankinglibrary.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.common.BaseMessage;
import com.banking.bankinglibrary.utils.AppConstants;
import com.banking.bankinglibrary.utils.MessageOfTheDayHelper;

import java.util.List;

/** Rows of the message centre list: the category over the text, bold while unread. */
public class MessageArrayAdapter extends ArrayAdapter<BaseMessage> {

    public MessageArrayAdapter(Context context, int resource, List<BaseMessage> messages) {
        super(context, resource, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.message_list_item, parent, false);
        bind(row, getItem(position));
        return row;
    }

    /** Shows the message in a row of message_list_item. */
    static void bind(View row, BaseMessage message) {
        TextView category = row.findViewById(R.id.message_category);
        TextView text = row.findViewById(R.id.message_text);
        String title = message.getNotificationCategory();
        category.setText(title);
        category.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        category.setTypeface(null, message.isUnread() ? Typeface.BOLD : Typeface.NORMAL);
        // a message of the day holds its key's index among the FI's messages (createMessageOfTheDay): its row shows the message
        text.setText(message.getMessageType() == AppConstants.MessageTypeEnum.MESSAGE_OF_THE_DAY
                ? MessageOfTheDayHelper.getMessageOfTheDay() : message.getNotificationText());
    }
}
