/*
 * Robolectric tests that drive the song-guessing screen through its views, the way a player would.
 * Each test seeds the saved stage and coins with start, launches the screen, then taps candidates,
 * answer slots and the delete, tip and next buttons. Each tap idles the main looper before the
 * test checks slot text, candidate visibility and the coin label. A media-player hook set before
 * each test records every data source the game plays, so playback can be checked against the
 * stage's asset.
 */
package wjx.com.guessmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import wjx.com.guessmusic.Model.WordButton;
import wjx.com.guessmusic.Setting.Data;
import wjx.com.guessmusic.Ui.FinishAty;
import wjx.com.guessmusic.Util.Util;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Every data source handed to a shadowed media player, in play order; the asset test reads its
     * last entry.
     */
    private final List<DataSource> played = new ArrayList<>();
    private Activity game;

    @Before
    public void allowPlayback() {
        // Each source gets a 1000 ms duration and no preparation delay, so playback can start, and
        // is recorded on the way.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private void start(int stage, int coins) throws Exception {
        // Saving comes first so the launched screen opens on the given stage with the given coins.
        Util.saveData(RuntimeEnvironment.getApplication(), stage, coins);
        game = LaunchTest.launch().get();
    }

    private String name(int stage) {
        return Data.SONG_INFO[stage - 1][Data.INDEX_SONG_NAME];
    }

    private List<TextView> candidates() {
        ViewGroup grid = game.findViewById(R.id.gvWord);
        List<TextView> views = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            views.add((TextView) grid.getChildAt(i));
        }
        return views;
    }

    /**
     * Returns only a visible candidate and throws otherwise, so calling it for each answer
     * character also asserts that none of them was hidden.
     */
    private TextView candidate(char c) {
        for (TextView view : candidates()) {
            if (view.getVisibility() == View.VISIBLE && view.getText().toString().equals("" + c)) {
                return view;
            }
        }
        throw new AssertionError("no visible candidate " + c);
    }

    private TextView slot(int i) {
        return (TextView) ((ViewGroup) game.findViewById(R.id.ll_word_select)).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Runs work the click posted to the main thread, so checks made right after a click see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(String word) {
        for (char c : word.toCharArray()) {
            click(candidate(c));
        }
    }

    private int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += thread.getName().startsWith("Timer-") ? 1 : 0;
        }
        return count;
    }

    /**
     * Reads the newest dialog's message before pressing its positive button, because the press can
     * open the next dialog.
     */
    private String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return message;
    }

    @Test
    public void pickFillsFirstEmptySlotAndTappingTheSlotGivesItBack() throws Exception {
        start(1, 0);
        char first = name(1).charAt(0);
        TextView picked = candidate(first);

        click(picked);
        assertEquals("" + first, slot(0).getText().toString());
        assertEquals(View.INVISIBLE, picked.getVisibility());

        click(slot(0));
        assertEquals("", slot(0).getText().toString());
        assertEquals(View.VISIBLE, picked.getVisibility());

        // A recycled view is rebound to a new position: grid child 0 rebound to position 1 fills
        // slot 0 with word1, while item 0 still holds word0, so a click acts on the bound
        // position, not on the view object.
        GridView grid = game.findViewById(R.id.gvWord);
        String word0 = candidates().get(0).getText().toString();
        String word1 = candidates().get(1).getText().toString();
        click(grid.getAdapter().getView(1, grid.getChildAt(0), grid));
        assertEquals(word1, slot(0).getText().toString());
        assertEquals(word0, ((WordButton) grid.getAdapter().getItem(0)).getWordString());

        click(grid.getAdapter().getView(0, grid.getChildAt(0), grid));
        assertEquals(word0, slot(1).getText().toString());
        assertFalse(((WordButton) grid.getAdapter().getItem(0)).getVisiable());
    }

    @Test
    public void wrongAnswerTurnsRedRightAnswerPaysAndNextOpensAndSavesTheNextStage() throws Exception {
        start(1, 5);
        String name = name(1);
        // Timer threads alive before the wrong answer; the loop below polls for up to 30 × 100 ms
        // until any timers started by that answer have ended.
        int timers = timerThreads();
        // The reversed name is the wrong answer; this works only if the name doesn't read the same
        // backwards.
        answer(new StringBuilder(name).reverse().toString());
        for (int i = 0; i < 30 && timerThreads() > timers; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.RED, slot(0).getCurrentTextColor());
        assertEquals(timers, timerThreads());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ll_success).getVisibility());

        // Tapping every slot returns its character, emptying the row before the right answer is
        // entered.
        for (int i = 0; i < name.length(); i++) {
            click(slot(i));
        }
        answer(name);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_success).getVisibility());
        assertEquals(name, text(R.id.tvPassSongName));
        assertEquals("1", text(R.id.tvPassView));
        // Starting from 5 coins, a right answer shows 8, so it pays 3.
        assertEquals("8", text(R.id.tv_bar_coins));

        click(game.findViewById(R.id.btnNext));
        assertEquals("2", text(R.id.tvStep));
        assertEquals(name(2).length(), ((ViewGroup) game.findViewById(R.id.ll_word_select)).getChildCount());

        // A fresh launch shows stage 2 with 8 coins, which must come from what the game saved.
        game = LaunchTest.launch().get();
        assertEquals("2", text(R.id.tvStep));
        assertEquals("8", text(R.id.tv_bar_coins));
    }

    @Test
    public void deleteTakesItsCostAndHidesAnotherWrongCandidateUntilCoinsOrWrongCandidatesRunOut() throws Exception {
        start(1, 36);
        for (int deleted = 1; deleted <= 12; deleted++) {
            click(game.findViewById(R.id.imgBtnDelete));
            confirm();
            // Each delete costs 3: after 12 deletes, 36 − 3 × 12 = 0 coins, and exactly 12
            // candidates are hidden.
            assertEquals("" + (36 - 3 * deleted), text(R.id.tv_bar_coins));
            int hidden = 0;
            for (TextView view : candidates()) {
                hidden += view.getVisibility() == View.VISIBLE ? 0 : 1;
            }
            assertEquals(deleted, hidden);
        }
        for (char c : name(1).toCharArray()) {
            candidate(c);
        }

        // With 0 coins, the first confirm leaves the coins unchanged and a second dialog reports
        // the shortage; a toast appears as well.
        click(game.findViewById(R.id.imgBtnDelete));
        confirm();
        assertEquals("0", text(R.id.tv_bar_coins));
        assertTrue(confirm().contains("金币不足"));
        assertNotNull(ShadowToast.getLatestToast());

        start(1, 69);
        int wrong = 0;
        for (TextView view : candidates()) {
            // A candidate counts as wrong when its text does not occur in the song name.
            wrong += name(1).contains(view.getText()) ? 0 : 1;
        }
        // Presses delete one time more than there are wrong candidates; the coins show 69 − 3 ×
        // wrong, so the extra press costs nothing, and every answer character stays visible.
        for (int i = 0; i <= wrong; i++) {
            click(game.findViewById(R.id.imgBtnDelete));
            confirm();
        }
        assertEquals("" + (69 - 3 * wrong), text(R.id.tv_bar_coins));
        for (char c : name(1).toCharArray()) {
            candidate(c);
        }
    }

    @Test
    public void tipTakesItsCostAndFillsTheFirstEmptySlotWithTheRightCharacter() throws Exception {
        start(3, 10);
        String name = name(3);
        // Slot 0 is filled by hand so the tip has to pick slot 1, the first empty slot.
        click(candidate(name.charAt(0)));

        click(game.findViewById(R.id.imgBtnTip));
        // The tip's confirm message contains its price of 6, and 10 − 6 leaves 4.
        assertTrue(confirm().contains("6"));
        assertEquals("4", text(R.id.tv_bar_coins));
        assertEquals("" + name.charAt(1), slot(1).getText().toString());
        assertEquals("", slot(2).getText().toString());
    }

    @Test
    public void newGameWithTooFewCoinsKeepsThemWhenAHintIsAsked() throws Exception {
        // No start call, so the screen opens with its default stage and Data.TOTAL_COINS, which is
        // too few for a tip.
        game = LaunchTest.launch().get();
        assertEquals("1", text(R.id.tvStep));
        assertEquals("" + Data.TOTAL_COINS, text(R.id.tv_bar_coins));

        click(game.findViewById(R.id.imgBtnTip));
        confirm();
        assertEquals("" + Data.TOTAL_COINS, text(R.id.tv_bar_coins));
        assertEquals("", slot(0).getText().toString());
        assertTrue(confirm().contains("金币不足"));
    }

    @Test
    public void playsTheStageSongFromItsAsset() throws Exception {
        // Turns each asset descriptor into a string holding its start offset, so the played source
        // can be matched to a particular asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        start(4, 0);
        // Stage 4 reads row 3 of SONG_INFO, because stage numbers start at 1.
        long offset = game.getAssets().openFd(Data.SONG_INFO[3][Data.INDEX_FILE_NAME] + ".m4a").getStartOffset();
        assertEquals(DataSource.toDataSource("asset at " + offset), played.get(played.size() - 1));
    }

    @Test
    public void lastStageOpensFinishScreenWhoseBackStartsOverAtStageOneWithNoCoins() throws Exception {
        int last = Data.SONG_INFO.length;
        start(last, 9);
        // Answering the last song starts the finish screen and finishes the game screen.
        answer(name(last));
        Intent finish = shadowOf(game).getNextStartedActivity();
        assertEquals(FinishAty.class.getName(), finish.getComponent().getClassName());
        assertTrue(game.isFinishing());

        game = Robolectric.buildActivity(FinishAty.class, finish).setup().get();
        click(game.findViewById(R.id.btn_bar_back));
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // The player ended with 9 + 3 coins, yet the relaunch shows stage 1 with 0 coins, so
        // reaching the finish screen resets the saved progress.
        game = LaunchTest.launch().get();
        assertEquals("1", text(R.id.tvStep));
        assertEquals("0", text(R.id.tv_bar_coins));
    }
}
