package app.listener;

import app.subtitle.SubtitleLine;

/**
 * Receives the tapped word line of a words book, or null for the play action.
 */
public interface WordActionListener {
    void onWordClick(SubtitleLine word);
}
