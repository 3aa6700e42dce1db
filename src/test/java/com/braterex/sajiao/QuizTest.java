/*
 * Covers the guessing game, whose levels are fetched once into a local xUtils database, and the
 * level grid built from the same stored levels. The `@Before` hook drops that database, so each
 * test starts with no levels stored and its first `play()` loads them. Progress and points are
 * read and seeded through `SharePreUtil`. `tap()` enters answers by finding letter buttons by
 * their character, as a player would, and `Host.idle` drives the steps that wait on time.
 */
package com.braterex.sajiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.sajiao.bean.CarBiao;
import com.braterex.sajiao.ui.activity.ChuangGuanListActivity;
import com.braterex.sajiao.ui.activity.ChuanguanTwoActivity;
import com.braterex.sajiao.ui.activity.HtmlDetailActivity;
import com.braterex.sajiao.ui.activity.ZhuanJifengActivity;
import com.braterex.sajiao.utils.SharePreUtil;
import com.braterex.sajiao.utils.Utils;
import com.lid.lib.LabelTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

/**
 * The level grid, playing a level, and the local store of levels they share.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void emptyLocalDatabase() throws Exception {
        // After the drop, `CarBiao.getAll()` returns null until a load stores levels, as the first
        // test asserts.
        x.getDb(Utils.getDBConfig()).dropDb();
    }

    private static ChuangGuanListActivity play() {
        ChuangGuanListActivity quiz = Robolectric.buildActivity(ChuangGuanListActivity.class).setup().get();
        // Lets the level load and its callbacks run before the caller reads the title or letters.
        Host.idle(0);
        return quiz;
    }

    private static String title(ChuangGuanListActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Joins the text of every answer slot in order. Empty slots add nothing, so "" means every
     * slot is clear.
     */
    private static String slots(ChuangGuanListActivity quiz) {
        StringBuilder text = new StringBuilder();
        LinearLayout daan = (LinearLayout) quiz.findViewById(R.id.daan);
        for (int i = 0; i < daan.getChildCount(); i++) {
            text.append(((TextView) daan.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /**
     * Taps, in order, letter buttons showing the given characters.
     */
    private static void tap(ChuangGuanListActivity quiz, String answer) {
        // `used` keeps a repeated character from hitting the same button twice. `line1` is
        // searched before `line2`, and the inner loop stops at the first match. If no free button
        // shows the character, `found` is null and `performClick` throws.
        List<View> used = new ArrayList<>();
        for (char c : answer.toCharArray()) {
            View found = null;
            for (int line : new int[]{R.id.line1, R.id.line2}) {
                ViewGroup letters = (ViewGroup) quiz.findViewById(line);
                for (int i = 0; i < letters.getChildCount() && found == null; i++) {
                    View letter = letters.getChildAt(i);
                    if (!used.contains(letter) && ((TextView) letter).getText().toString().equals(String.valueOf(c))) {
                        found = letter;
                    }
                }
            }
            used.add(found);
            found.performClick();
        }
    }

    @Test
    public void levelsComeFromTheBackendOnceAndARightAnswerAdvances() throws Exception {
        // The first `play()` fetches 50 levels and stores them, and the title shows level 1.
        assertNull(CarBiao.getAll());
        ChuangGuanListActivity quiz = play();
        List<CarBiao> levels = CarBiao.getAll();
        assertEquals(50, levels.size());
        assertEquals("第1关", title(quiz));

        String answer = levels.get(0).getTitle();
        tap(quiz, answer);
        assertEquals(answer, slots(quiz));
        // The position advances as soon as the last letter fills the slots. Only after a second is
        // the detail screen requested, with the answer as its "title" extra.
        assertEquals(1, SharePreUtil.getCurrentPosition(quiz));
        Host.idle(1000);
        assertEquals(answer, Host.startNext(quiz, HtmlDetailActivity.class).getIntent().getStringExtra("title"));
        // Calling `onResume` acts as returning from the detail screen: the title moves to level 2
        // and the slots clear.
        quiz.onResume();
        assertEquals("第2关", title(quiz));
        assertEquals("", slots(quiz));

        // A second `play()` reads the stored levels, still 50 rather than twice that, and resumes
        // at level 2.
        ChuangGuanListActivity again = play();
        assertEquals("第2关", title(again));
        assertEquals(50, CarBiao.getAll().size());
    }

    @Test
    public void solvingTheLastLevelEndsTheQuizOnReturn() throws Exception {
        // Position 49 is the 50th and last level, since positions start at 0.
        SharePreUtil.setCurrentPosition(49, play());
        ChuangGuanListActivity quiz = play();
        assertEquals("第50关", title(quiz));
        tap(quiz, CarBiao.getAll().get(49).getTitle());
        Host.idle(1000);
        Host.startNext(quiz, HtmlDetailActivity.class);
        quiz.onResume();
        assertEquals("恭喜您，已经全部通关了~", ShadowToast.getTextOfLatestToast());
        // Solving the last level and returning must show the completion toast and finish the
        // screen.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aWrongAnswerClearsAfterHalfASecondAndDeleteClearsAtOnce() throws Exception {
        ChuangGuanListActivity quiz = play();
        String answer = CarBiao.getAll().get(0).getTitle();
        // Builds the answer reversed by prepending each character, so "abc" becomes "a", then
        // "ba", then "cba". A palindrome instead gets its last character swapped for the first
        // character of level 2's title, so it still differs from the answer.
        String wrong = "";
        for (char c : answer.toCharArray()) {
            wrong = c + wrong;
        }
        if (wrong.equals(answer)) {
            wrong = answer.substring(0, answer.length() - 1) + CarBiao.getAll().get(1).getTitle().charAt(0);
        }
        tap(quiz, answer.substring(0, 1));
        // After one letter, delete clears the slots at once, with no idle.
        quiz.findViewById(R.id.delete).performClick();
        assertEquals("", slots(quiz));

        // A full wrong answer must not advance the position. After 500 ms the slots are clear and
        // no activity has been asked for; the right answer then advances to 1.
        tap(quiz, wrong);
        assertEquals(0, SharePreUtil.getCurrentPosition(quiz));
        Host.idle(500);
        assertEquals("", slots(quiz));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        tap(quiz, answer);
        assertEquals(1, SharePreUtil.getCurrentPosition(quiz));
    }

    @Test
    public void theHintCostsTenPointsOrOffersThePointsPage() throws Exception {
        ChuangGuanListActivity quiz = play();
        // With no points, the first confirm on the hint is followed by a second dialog whose
        // confirm opens the points page.
        quiz.findViewById(R.id.right_btn).performClick();
        confirm();
        confirm();
        Host.startNext(quiz, ZhuanJifengActivity.class);

        // After two `ENTER_APP` awards the hint is affordable. One confirm spends it, leaving 10
        // points, and level 1's answer then appears on screen.
        Utils.processJifeng(quiz, Utils.ENTER_APP);
        Utils.processJifeng(quiz, Utils.ENTER_APP);
        quiz.findViewById(R.id.right_btn).performClick();
        confirm();
        assertEquals(10, SharePreUtil.getCurrentJifeng(quiz));
        assertTrue(Host.visibleTexts(quiz).contains(CarBiao.getAll().get(0).getTitle()));
    }

    private static void confirm() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Host.idle(0);
    }

    @Test
    public void theGridStartsEmptyThenShowsPassedCurrentAndLockedLevels() throws Exception {
        ActivityController<ChuanguanTwoActivity> controller = Robolectric.buildActivity(ChuanguanTwoActivity.class).setup();
        ChuanguanTwoActivity grid = controller.get();
        // With no stored levels the grid shows its empty view, and its start button opens the
        // quiz.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.no_data).getVisibility());
        grid.findViewById(R.id.start).performClick();
        ChuangGuanListActivity quiz = Host.startNext(grid, ChuangGuanListActivity.class);
        SharePreUtil.setCurrentPosition(2, quiz);

        // Pausing and resuming makes the grid reload with 50 tiles once the quiz has stored levels
        // and the position is seeded at 2.
        controller.pause().resume();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.hava_data).getVisibility());
        GridView tiles = (GridView) grid.findViewById(R.id.gv);
        assertEquals(50, tiles.getAdapter().getCount());
        // Tiles before the position are passed and the tile at the position is open; both show
        // their text. Later tiles hide it, as index 3 does.
        String[] labels = {"已过关", "已过关", "未过关", "未过关"};
        int[] text = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 4; i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles);
            assertEquals(labels[i], ((LabelTextView) tile.findViewById(R.id.labeltext)).getLabelText());
            assertEquals(text[i], tile.findViewById(R.id.love).getVisibility());
        }
        // Tile text is the 1-based level number, then "、", then the title, so index 1 shows "2、"
        // plus level 2's title.
        assertEquals("2、" + CarBiao.getAll().get(1).getTitle(),
                ((TextView) tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.love)).getText().toString());

        // A passed tile opens the detail screen for its level, while the current tile reopens the
        // quiz.
        tiles.performItemClick(null, 1, 0);
        assertEquals(CarBiao.getAll().get(1).getTitle(),
                Host.startNext(grid, HtmlDetailActivity.class).getIntent().getStringExtra("title"));
        tiles.performItemClick(null, 2, 0);
        Host.startNext(grid, ChuangGuanListActivity.class);
    }
}
