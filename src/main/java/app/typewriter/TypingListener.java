/*
 * Callbacks for typing start, progress at a position, pause and end.
 */
package app.typewriter;

public interface TypingListener {
    void onTypingStart(String text);

    void onTypingEnd(String text);

    void onTypingProgress(String text, int position);

    void onTypingPause(String text);
}
