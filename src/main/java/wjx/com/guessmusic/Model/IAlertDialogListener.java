/*
 * Single no-argument callback that implementers fill in to react to a click.
 */
package wjx.com.guessmusic.Model;

public interface IAlertDialogListener {
    void onClick();
}
