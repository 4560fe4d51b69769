/*
 * Room maps every public field except selected to a column of messageTbl. The getters and setters
 * only read and write fields, so a list screen can flip selected for multi-select without changing
 * the stored row. Changes to the other fields reach the table only when the object is written back
 * through its DAO.
 */
package message;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A stored push message (row of messageTbl in MessagesDatabase). selected is screen state only and
 * is not stored.
 */
@Entity(tableName = "messageTbl")
public class Message {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next id; a non-zero id is
     * inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String notifTitle;
    public String notifContent;
    public String title;
    public String content;
    public String htmlContent;
    public String image;
    public String video;
    public String link;
    public String tag;
    public String date;
    public String actionType;
    /**
     * Room stores showNotif, mute, visited and saved as SQLite integers, 0 or 1.
     */
    public boolean showNotif;
    public boolean mute;
    public boolean visited;
    public boolean saved;
    /**
     * Ignore keeps selected out of the table, so it starts as false each time a message is loaded
     * again.
     */
    @Ignore
    public boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setNotifTitle(String notifTitle) {
        this.notifTitle = notifTitle;
    }

    public void setNotifContent(String notifContent) {
        this.notifContent = notifContent;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setShowNotif(boolean showNotif) {
        this.showNotif = showNotif;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
