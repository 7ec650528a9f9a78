/*
 * Checks that the launcher activity opens on the saved stage and coins. It also provides launch(),
 * which the other test classes use to start the game: launch() asks the package manager for the
 * package's launch intent and builds the activity that the intent names.
 */
package wjx.com.guessmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import wjx.com.guessmusic.Setting.Data;
import wjx.com.guessmusic.Util.Util;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void allowPlayback() {
        // Each source counts as one second so that the shadow player can prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the manifest's launcher activity, as Android's launcher does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, not from a fixed name.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so its views are
        // ready to query.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void opensOnSavedStageWithSavedCoinsAndShowsTheBannerAgainWhenRecreated() throws Exception {
        Util.saveData(RuntimeEnvironment.getApplication(), 2, 7);
        // recreate destroys and rebuilds the activity, and afterwards the banner container must
        // hold exactly one child.
        Activity game = launch().recreate().get();
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.ll_banner)).getChildCount());

        String name = Data.SONG_INFO[1][Data.INDEX_SONG_NAME];
        assertEquals("2", ((TextView) game.findViewById(R.id.tvStep)).getText().toString());
        assertEquals("7", ((TextView) game.findViewById(R.id.tv_bar_coins)).getText().toString());
        assertEquals(name.length(), ((LinearLayout) game.findViewById(R.id.ll_word_select)).getChildCount());

        GridView grid = game.findViewById(R.id.gvWord);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            words.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        // The grid shows 24 candidates, which must include every character of the name.
        assertEquals(24, words.size());
        for (char c : name.toCharArray()) {
            assertTrue(words.contains("" + c));
        }
        for (String w : words) {
            // Every candidate is a single character in the range U+4E00 to U+9FA5.
            assertTrue(w, w.matches("[\\u4e00-\\u9fa5]"));
        }
    }
}
