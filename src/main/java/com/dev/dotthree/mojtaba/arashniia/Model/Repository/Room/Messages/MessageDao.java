package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages;

import androidx.lifecycle.LiveData;

import java.util.List;

import message.Message;

/**
 * Room access to the stored push messages (messageTbl), implemented by MessageDao_Impl.
 */
public interface MessageDao {
    LiveData<List<Message>> getAllMessages();

    int countUnread(boolean visited);

    void insert(Message message);

    void update(Message message);

    void delete(Message message);
}
