/*
 * Tests the message pager SmsDetail, always reached as a user would reach it: launcher, the Love
 * Messages list, then a row. swipe() feeds the message cover a down, a move at the halfway point
 * and an up event, so tests can vary the horizontal run, the vertical drift and the time and watch
 * the "n/3" counter. The pager is expected to step by buttons and swipes, stop at both ends, jump
 * through a numbered dialog, share, copy, restyle the message and mark favourites; the options
 * menu is checked on the Hindi screen and the pager alike.
 */
package com.zendemex.crtzonelovesmsmessage;

import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.click;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.copied;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.item;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.launch;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.loveMessages;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.next;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.root;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.shared;
import static com.zendemex.crtzonelovesmsmessage.ScreenFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.database.DatabaseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message pager and the options menu, reached from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsDetailTest {

    /** The pager over Love Messages, opened at row. */
    static SmsDetail pager(int row) {
        Activity list = loveMessages();
        click(item(list, R.id.list_sms, row), R.id.ln_maincover);
        // The cast holds only if the row click started SmsDetail.
        return (SmsDetail) next(list);
    }

    static String counter(Activity detail) {
        return text(root(detail), R.id.txt_counter);
    }

    /** A horizontal swipe over the message, with dy pixels of vertical drift, taking millis. */
    static void swipe(SmsDetail detail, float fromX, float toX, float dy, long millis) {
        View cover = detail.findViewById(R.id.storymain_coversss);
        // All three events share t as their down time while their event times run from t to t +
        // millis, so the gesture lasts exactly millis.
        long t = SystemClock.uptimeMillis();
        // y starts at 100 and only the drift moves it; the last 0 is the meta state.
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, 100 + dy / 2, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, toX, 100 + dy, 0));
    }

    static int background(Activity detail) {
        // The cast fails unless the cover's background is a plain ColorDrawable.
        return ((ColorDrawable) detail.findViewById(R.id.sms_main_cover00).getBackground()).getColor();
    }

    @Test
    public void pagerStepsJumpsSharesCopiesRestylesAndMarksFavourites() {
        SmsDetail detail = pager(0);
        TextView story = detail.findViewById(R.id.txt_story_detail);
        assertEquals("1/3", counter(detail));
        click(root(detail), R.id.button161e);
        assertEquals("2/3", counter(detail));
        click(root(detail), R.id.button151e);
        assertEquals("1/3", counter(detail));
        // 300 to 100 runs right to left and steps forward; 100 to 300 steps back.
        swipe(detail, 300, 100, 0, 100);
        assertEquals("2/3", counter(detail));
        swipe(detail, 100, 300, 0, 100);
        assertEquals("1/3", counter(detail));

        click(root(detail), R.id.imgexploresss);
        // imgexploresss opens a dialog whose grid numbers the messages from 1; the cell at 2 reads
        // "3", and clicking it jumps to the third message.
        View label = item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.gridalldialog, 2);
        assertEquals("3", text(label, R.id.griditemtext));
        click(label, R.id.layoutgridcountcover);
        assertEquals("3/3", counter(detail));
        // The message keeps its trailing space, and share and copy must give it unchanged.
        String message = "Loving you is the easiest thing I have ever done. ";
        assertEquals(message, story.getText().toString());
        click(root(detail), R.id.button16e);
        assertEquals(message, shared(detail));
        click(root(detail), R.id.button15e);
        assertEquals(message, copied(detail));

        // Each colour button is expected to set both the cover's background and the text colour,
        // compared here as ARGB ints.
        click(root(detail), R.id.img5_yellow);
        assertEquals(0xFFC62828, background(detail));
        assertEquals(0xFFFFFFFF, story.getCurrentTextColor());
        click(root(detail), R.id.img5_blue);
        assertEquals(0xFFFFFFFF, background(detail));
        assertEquals(0xFF212121, story.getCurrentTextColor());
        click(root(detail), R.id.img5_red);
        assertEquals(0xFFFFF59D, background(detail));
        click(root(detail), R.id.txt_font1);
        // Typefaces are compared by identity, so the pager must apply its own lightTypeface,
        // cursiveTypeface and regularTypeface fields, not new objects.
        assertSame(detail.lightTypeface, story.getTypeface());
        click(root(detail), R.id.txt_font2);
        assertSame(detail.cursiveTypeface, story.getTypeface());
        click(root(detail), R.id.txt_font3);
        assertSame(detail.regularTypeface, story.getTypeface());

        click(root(detail), R.id.imgbtn_st_fav);
        // The third Love Messages row is id "3" in the bestwishes table, read straight from the
        // file.
        assertEquals("1", DatabaseTest.favourite("bestwishes", "3"));
    }

    @Test
    public void optionsMenuStartsItsIntentsAndHomeFinishes() {
        Activity main = launch();
        click(root(main), R.id.button_hindi);
        // The Hindi screen and the pager must both build the same four-item menu and react alike.
        for (Activity screen : new Activity[] {next(main), pager(0)}) {
            RoboMenu menu = new RoboMenu(screen);
            // onCreateOptionsMenu is called by hand on a RoboMenu so the items it adds can be
            // counted.
            screen.onCreateOptionsMenu(menu);
            assertEquals(4, menu.size());
            ShadowActivity shadow = shadowOf(screen);
            shadow.clickMenuItem(R.id.action_rate);
            // Only the prefix is checked, so the ids that follow may change.
            assertTrue(shadow.getNextStartedActivity().getDataString()
                    .startsWith("https://play.google.com/store/apps/details?id="));
            shadow.clickMenuItem(R.id.action_moreapp);
            assertTrue(shadow.getNextStartedActivity().getDataString()
                    .startsWith("https://play.google.com/store/apps/developer?id="));
            for (int share : new int[] {R.id.action_share, R.id.action_share2}) {
                shadow.clickMenuItem(share);
                assertTrue(shared(screen).startsWith("Hi I have downloaded Love Sms Messages"));
            }
            // The home item must finish each screen.
            shadow.clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void stepsStopAtTheFirstAndLastMessage() {
        SmsDetail detail = pager(0);
        // From the first message, back and a left-to-right swipe change nothing; from the last,
        // forward and a right-to-left swipe change nothing.
        click(root(detail), R.id.button151e);
        swipe(detail, 100, 300, 0, 100);
        assertEquals("1/3", counter(detail));
        detail = pager(2);
        click(root(detail), R.id.button161e);
        swipe(detail, 300, 100, 0, 100);
        assertEquals("3/3", counter(detail));
    }

    @Test
    public void swipesThatDriftTooFarOrAreTooShortOrTooSlowDoNotStep() {
        SmsDetail detail = pager(0);
        // Each of these swipes breaks one rule, 260 px of vertical drift, a run of only 110 px, or
        // 2000 ms, and none may step.
        swipe(detail, 300, 100, 260, 100);
        swipe(detail, 300, 190, 0, 100);
        swipe(detail, 300, 100, 0, 2000);
        assertEquals("1/3", counter(detail));
    }
}
