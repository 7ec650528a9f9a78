/*
 * Runs the game interactively in the Robolectric host. It starts the launcher activity, prints the
 * screen, then reads commands from standard input one line at a time and taps the named views or
 * dialog buttons. After each command it idles the main looper. If the current activity is
 * finishing, it tears that activity down and builds whichever activity it started, or returns when
 * none was started. show() prints the stage, coins, slots, candidates, success panel, any open
 * dialog and the latest toast.
 */
package wjx.com.guessmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Not a test: the README's start command (mvn -q test -Pplay) runs it. Robolectric, the host here,
 * opens the manifest's launcher activity as Android's launcher does; the player then taps the real
 * views from the console:
 *   gvWord N         tap candidate N          ll_word_select N   tap answer slot N
 *   imgBtnDelete, imgBtnTip, btnNext, btn_start, btn_bar_back    tap that button
 *   ok, cancel       answer the dialog        end of input       quit
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        // The host has no media decoder: every file counts as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<? extends Activity> screen = LaunchTest.launch();
        show(screen.get());
        // Input is decoded as UTF-8 whatever the host's default charset is.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            Activity activity = screen.get();
            // Splitting on runs of whitespace after trimming makes words[0] the view id or dialog
            // command and words[1] an optional child index; a blank line gives an empty id, which
            // matches no view.
            String[] words = line.trim().split("\\s+");
            // Only the most recent dialog is considered, so ok or cancel with no dialog showing
            // does nothing.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (words[0].equals("ok") || words[0].equals("cancel")) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.getButton(words[0].equals("ok") ? DialogInterface.BUTTON_POSITIVE
                            : DialogInterface.BUTTON_NEGATIVE).performClick();
                }
            } else {
                // Looks the id name up in the app's resources; an unknown name gives 0, and the
                // view stays null.
                int id = activity.getResources().getIdentifier(words[0], "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                if (view != null && words.length > 1) {
                    // With an index, the view must be a ViewGroup and the index a number. An index
                    // out of range gives null and prints no such view, while text that is not a
                    // number throws NumberFormatException.
                    view = ((ViewGroup) view).getChildAt(Integer.parseInt(words[1]));
                }
                if (view == null) {
                    System.out.println("no such view: " + line);
                    // Skipping the rest of the loop means the screen is not printed again for a
                    // command that found no view.
                    continue;
                }
                view.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Moves between screens by checking whether the activity is finishing:
            // Util.startActivity starts the next screen and finishes the current one, and the next
            // started intent tells which activity to build.
            if (activity.isFinishing()) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                // The old screen goes through pause, stop and destroy before the next one is set
                // up.
                screen.pause().stop().destroy();
                if (next == null) {
                    System.out.println("the game is closed");
                    return;
                }
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            }
            show(screen.get());
        }
    }

    private static void show(Activity activity) {
        StringBuilder out = new StringBuilder("---- " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof MainActivity) {
            out.append("stage ").append(text(activity, R.id.tvStep))
                    .append("   coins ").append(text(activity, R.id.tv_bar_coins)).append("\nslots:");
            ViewGroup slots = activity.findViewById(R.id.ll_word_select);
            for (int i = 0; i < slots.getChildCount(); i++) {
                TextView slot = (TextView) slots.getChildAt(i);
                // An empty slot prints as two spaces and red text is marked after the bracket, so
                // slot 2 prints 2[  ] while it is empty.
                out.append(" ").append(i).append("[").append(slot.getText().length() == 0 ? "  " : slot.getText())
                        .append(slot.getCurrentTextColor() == Color.RED ? "]red" : "]");
            }
            out.append("\ncandidates:");
            ViewGroup grid = activity.findViewById(R.id.gvWord);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View word = grid.getChildAt(i);
                out.append(" ").append(i).append(":")
                        .append(word.getVisibility() == View.VISIBLE ? ((TextView) word).getText() : "--");
            }
            if (activity.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE) {
                out.append("\nsolved: stage ").append(text(activity, R.id.tvPassView)).append(" ")
                        .append(text(activity, R.id.tvPassSongName)).append(", ")
                        .append(text(activity, R.id.tvRewardCoin)).append("   (btnNext)");
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            // Only a dialog that is still showing is printed, together with the commands that
            // answer it.
            out.append("\ndialog: ").append(shadowOf(dialog).getMessage()).append("   (ok / cancel)");
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
            // Resetting the toasts keeps this toast from being printed again after the next
            // command.
            ShadowToast.reset();
        }
        System.out.println(out);
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
