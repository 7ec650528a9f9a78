/*
 * Callback that MyGridView calls with the WordButton whose Button was clicked.
 */
package wjx.com.guessmusic.Model;

public interface IWordButtonListener {
    void onWordButtonClickListener(WordButton view);
}
