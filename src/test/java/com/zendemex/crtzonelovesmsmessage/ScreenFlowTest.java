/*
 * Drives the screens the way a user would: launch() starts the manifest's launcher activity,
 * click() presses a view, and next() takes the intent the current screen last started and builds
 * that activity from it, so each screen gets exactly the extras the one before sent. item() asks a
 * list's adapter for a bound view, so a row can be read without any layout. shared() and copied()
 * read back what a share chooser or the clipboard received, and the static helpers are reused by
 * SmsDetailTest and StartApp.
 */
package com.zendemex.crtzonelovesmsmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens from the launcher to a message: each screen is started from the intent that the one
 * before it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {

    /** The manifest's launcher activity, started as the launcher starts it. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's MAIN and LAUNCHER activity, so the tests start
        // from whatever the manifest declares rather than from a named class.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents work here;
            // setup() takes the activity through create, start and resume and onto the screen
            // before get() hands it back.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so callers need no throws clause and the test fails at once.
            throw new AssertionError(e);
        }
    }

    /** The screen that activity asked to start, started from that intent. */
    static Activity next(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a test that checks
        // extras first peeks at it and then calls next.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The item at position, made and bound by the list's adapter. */
    static View item(View root, int listId, int position) {
        AdapterView<?> list = root.findViewById(listId);
        // A null convertView makes the adapter build and bind a fresh view on every call.
        return list.getAdapter().getView(position, null, list);
    }

    static View item(Activity activity, int listId, int position) {
        return item(root(activity), listId, position);
    }

    static void click(View root, int id) {
        // performClick returns true only when a click listener ran, so a view left without one
        // fails here.
        assertTrue(root.findViewById(id).performClick());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the share that activity last started, through a chooser. */
    static String shared(Activity activity) {
        // This also takes the chooser off the queue, so the next call sees a later share; the text
        // sits in the intent the chooser wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    static String copied(Activity activity) {
        // Every copy is expected to raise a "Copy" toast, and the clip's first item holds the
        // text.
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The message list of the English grid's first category, Love Messages. */
    static Activity loveMessages() {
        Activity main = launch();
        // Cell 0 is Love Messages; the listener sits on its ln_maincover view, not on the cell
        // itself.
        click(item(main, R.id.list_categories, 0), R.id.ln_maincover);
        return next(main);
    }

    @Test
    public void launcherShowsTheEnglishGridTheLatestListAndTheHindiButton() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        AdapterView<?> grid = main.findViewById(R.id.list_categories);
        // Nine categories here and, below, four rows in the latest list.
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("Sad Messages", text(item(main, R.id.list_categories, 8), R.id.txtttmainitemmhindi));
        assertEquals(4, ((AdapterView<?>) main.findViewById(R.id.list_latest)).getAdapter().getCount());
        assertEquals("You had me at hello.", text(item(main, R.id.list_latest, 3), R.id.txtttmainitemm));
        assertEquals("Hindi Sms", text(root(main), R.id.button_hindi));
    }

    @Test
    public void englishCategoryOpensItsMessagesWithOneBasedPosition() {
        Activity main = launch();
        View cell = item(main, R.id.list_categories, 1);
        // The 7 comes from ItemSpacingDecoration, which the RecyclerView stub adds as padding to
        // the cell it returns.
        assertEquals(7, cell.getPaddingTop());
        click(cell, R.id.ln_maincover);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The second cell sends position 2, one-based; SubCategoryActivity subtracts 1 and opens
        // the list that the Hindi grid's pos 1 opens in the next test.
        assertEquals(2, intent.getIntExtra("position", 0));
        assertEquals(R.drawable.rosedaya, intent.getIntExtra("img", 0));
        Activity list = next(main);
        assertEquals("Rose Day", list.getActionBar().getTitle());
        assertEquals("A rose for you, because you make every day bloom.",
                text(item(list, R.id.list_sms, 0), R.id.txtttmainitemm));
    }

    @Test
    public void hindiCategoryOpensItsMessagesWithZeroBasedPos() {
        Activity main = launch();
        click(root(main), R.id.button_hindi);
        Activity hindi = next(main);
        assertEquals("Hindi Sms", hindi.getActionBar().getTitle());
        // DISPLAY_HOME_AS_UP set means the screen shows the up button.
        assertTrue((hindi.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(9, ((AdapterView<?>) hindi.findViewById(R.id.listpreparationmain)).getAdapter().getCount());
        click(item(hindi, R.id.listpreparationmain, 1), R.id.ln_maincover);
        assertEquals(1, shadowOf(hindi).peekNextStartedActivity().getIntExtra("pos", -1));
        Activity list = next(hindi);
        assertEquals("Rose Day", list.getActionBar().getTitle());
        assertEquals("A rose for you, because you make every day bloom.",
                text(item(list, R.id.list_sms, 0), R.id.txtttmainitemm));
    }

    @Test
    public void categoryRowSharesAndCopiesTheTextBeforeReadMoreAndOpensThePager() {
        Activity list = loveMessages();
        assertTrue((list.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        View row = item(list, R.id.list_sms, 1);
        // All four buttons on row 1, two that share and two that copy, must give this same string,
        // trailing space included.
        String cut = "My heart beats your name. ";
        click(row, R.id.buttonshare);
        assertEquals(cut, shared(list));
        click(row, R.id.button32);
        assertEquals(cut, shared(list));
        click(row, R.id.buttoncopy);
        assertEquals(cut, copied(list));
        click(row, R.id.button31);
        assertEquals(cut, copied(list));

        click(row, R.id.ln_maincover);
        Intent intent = shadowOf(list).peekNextStartedActivity();
        // The pager gets the row index as pos and 0 as positiontable for this list; "2/3" is that
        // index plus one over three messages.
        assertEquals(1, intent.getIntExtra("pos", -1));
        assertEquals("Love Messages", intent.getStringExtra("name"));
        assertEquals(0, intent.getIntExtra("positiontable", -1));
        Activity detail = next(list);
        assertEquals("2/3", text(root(detail), R.id.txt_counter));
        // The pager must show the text the row's message view shows.
        assertEquals(text(row, R.id.txtttmainitemm), text(root(detail), R.id.txt_story_detail));
    }

    @Test
    public void latestRowSharesCopiesAndOpensThePagerAsLatest() {
        Activity main = launch();
        View row = item(main, R.id.list_latest, 1);
        String cut = "Every love story is beautiful, but ours is my favourite. ";
        click(row, R.id.buttonshare);
        assertEquals(cut, shared(main));
        click(row, R.id.buttoncopy);
        assertEquals(cut, copied(main));

        click(row, R.id.ln_maincover);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("pos", -1));
        // Rows of the latest list send positiontable 2, and the pager titles itself Latest instead
        // of a category name.
        assertEquals(2, intent.getIntExtra("positiontable", -1));
        Activity detail = next(main);
        assertEquals("Latest", detail.getActionBar().getTitle());
        assertEquals(text(row, R.id.txtttmainitemm), text(root(detail), R.id.txt_story_detail));
    }
}
