/*
 * Shows the stored messages in a list and lets the user select messages and delete them. onCreate
 * builds the adapter first and then subscribes to the DAO's message list, so every list the DAO
 * delivers is redrawn through showMessages. The adapter calls back through onSelectionChanged and
 * onMessageOpened. A selection change shows or hides the trash icon and re-arms it with the latest
 * list. Opening a message shows it in a bottom sheet.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_Messages;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsMessage;

import java.util.Collections;
import java.util.List;

import message.Message;

public class Ac_Message extends AppCompatActivity implements RV_Messages.OnMessageActionListener {

    @BindView(R.id.rv_message)
    public RecyclerView rv_message;
    @BindView(R.id.iv_trash)
    public ImageView iv_trash;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public RV_Messages messagesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        ButterKnife.bind(this);
        // setupRecycler must run before observeMessages, because showMessages dereferences
        // messagesAdapter as soon as the observer fires.
        setupRecycler();
        observeMessages();
    }

    public void setupRecycler() {
        RV_Messages.OnMessageActionListener listener = this;
        messagesAdapter = new RV_Messages(this, listener);
        rv_message.setAdapter(messagesAdapter);
        rv_message.setHasFixedSize(true);
        rv_message.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onSelectionChanged(List<Message> selectedMessages, boolean hasSelection) {
        if (hasSelection) {
            iv_trash.setVisibility(View.VISIBLE);
            // The click listener is replaced on every selection change, so the trash button always
            // captures the most recent list the adapter reported.
            setupTrashButton(selectedMessages);
        } else {
            iv_trash.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageOpened(Message message) {
        showBottomSheet(message);
    }

    public void observeMessages() {
        Ac_Message activity = this;
        // The subscription is tied to this activity's lifecycle, and each list the DAO emits goes
        // straight to showMessages.
        MessagesDatabase.getInstance(this).getMessageDao().getAllMessages().observe(this, activity::showMessages);
    }

    public void setupTrashButton(List<Message> messages) {
        Ac_Message activity = this;
        iv_trash.setOnClickListener((v) -> activity.deleteSelectedMessages(messages, v));
    }

    @OnClick
    public void back() {
        finish();
    }

    private void showMessages(List<Message> messages) {
        // An empty result shows the placeholder and empties the adapter.
        if(messages.size()==0){
            ll_empty.setVisibility(View.VISIBLE);
            messagesAdapter.setMessages(messages);
        } else {
            ll_empty.setVisibility(View.GONE);
            // reverse works in place on the delivered list before the adapter gets it, e.g. [a, b,
            // c] is shown as c, b, a.
            Collections.reverse(messages);
            messagesAdapter.setMessages(messages);
        }
    }

    private void deleteSelectedMessages(List<Message> messages, View view) {
        // The whole reported list is scanned, but only entries whose isSelected is true are
        // deleted; with three messages and only the second selected, one delete call is made.
        for (Message message : messages) {
            if (message.isSelected()) {
                MessagesDatabase.getInstance(this).getMessageDao().delete(message);
            }
        }
        // Selection is cleared after the deletes have been issued, and the adapter reports that
        // through onSelectionChanged.
        messagesAdapter.clearSelection();
    }

    public void showBottomSheet(Message message) {
        // A new sheet is built for each opened message and shown under the tag "bs_message".
        BsMessage bsMessage = new BsMessage(message);
        bsMessage.show(getSupportFragmentManager(), "bs_message");
    }
}
