package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the support library's compat activity, under its obfuscated name c. Its delegate's
 * action bar hands the title and the up button on to the platform ActionBar, so the home item
 * reaches onOptionsItemSelected as android.R.id.home.
 */
public class c extends Activity {

    /** The compat delegate. */
    public final Delegate d() {
        // Each call makes a new Delegate, where the support library's activity keeps one delegate
        // for its whole life.
        return new Delegate();
    }

    public final class Delegate {
        /** The screen's action bar. */
        public Bar a() {
            return new Bar(getActionBar());
        }
    }

    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Sets the title. */
        public void a(CharSequence title) {
            bar.setTitle(title);
        }

        /** Shows or hides the up button. */
        public void a(boolean showUp) {
            bar.setDisplayHomeAsUpEnabled(showUp);
        }
    }
}
