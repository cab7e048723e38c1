/*
 * Shows a three-column grid of nine message categories, each pairing a title with an image, and
 * handles the options menu. onCreate fills two parallel lists in matching index order, then hands
 * both to HindiCategoryAdapter along with the string "english", so the adapter is only built once
 * both lists are complete. The menu handler closes the screen on the home item, opens a web page
 * for rate and more-apps, and sends a plain-text share through a chooser.
 */
package com.zendemex.hindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.adapter.HindiCategoryAdapter;
import com.decoration.ItemSpacingDecoration;
import com.zendemex.crtzonelovesmsmessage.R;

import java.util.ArrayList;

public class MainHindiActivity extends c{


    /**
     * Category titles; entry i goes with drawableIds entry i, so both lists must keep the same
     * length and order.
     */
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Image resource ids, index-aligned with titles.
     */
    ArrayList<Integer> drawableIds = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainhindi);


        d().a().a("Hindi Sms");
        d().a().a(true);

        // Adding at indices 0 to 8 on an empty list simply appends; reordering one list without
        // the other pairs titles with the wrong images.
        titles.add(0, "Love Messages");
        titles.add(1, "Rose Day");
        titles.add(2, "Valentine Day");
        titles.add(3, "Romantic Messages");
        titles.add(4, "Flirt Messages");
        titles.add(5, "Kiss Messages");
        titles.add(6, "Miss u Messages");
        titles.add(7, "Love Quotes");
        titles.add(8, "Sad Messages");

        drawableIds.add(0, R.drawable.loveb);
        drawableIds.add(1, R.drawable.rosedaya);
        drawableIds.add(2, R.drawable.valentinea);
        drawableIds.add(3, R.drawable.romantica);
        drawableIds.add(4, R.drawable.flirta);
        drawableIds.add(5, R.drawable.kissa);
        drawableIds.add(6, R.drawable.missua);
        drawableIds.add(7, R.drawable.quotesa);
        drawableIds.add(8,R.drawable.sada);



        RecyclerView list = (RecyclerView) findViewById(R.id.listpreparationmain);
        // Three columns, so the nine categories fill exactly three rows.
        list.setLayoutManager(new GridLayoutManager(this,3));
        list.a(new ItemSpacingDecoration(7));
        list.setAdapter(new HindiCategoryAdapter(this,titles,"english",drawableIds));



    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends at the super call below, so its result is what this method returns.
        int id = item.getItemId();
        Intent intent;
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_rate:
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.messages"));
                startActivity(i1);

                break;
            case R.id.action_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // This flag drops the chosen share target from this task when the task is reset,
                // so relaunching the app does not reopen the share screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2019");
                String sAux = "Hi I have downloaded Love Sms Messages 2019 app \n";
                sAux = sAux + "It is a best app for read and share Messages.\n";
                sAux = sAux + "You should also try\n https://play.google.com/store/apps/details?id=com.example.messages";
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                // createChooser makes the system show the app picker each time instead of using a
                // saved default.
                startActivity(Intent.createChooser(intent, "Share via"));
                break;

            // Reuses intent and sAux from the earlier case, which works because all cases share
            // one switch scope.
            case R.id.action_share2:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2019");
                sAux = "Hi I have downloaded Love Sms Messages 2018 app \n";
                sAux = sAux + "It is a best app for read and share Messages.\n";
                sAux = sAux + "You should also try\n https://play.google.com/store/apps/details?id=com.example.messages";
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(intent, "Share via"));
                break;

            // As the final case it needs no break.
            case R.id.action_moreapp:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample Devs"));
                startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }
}
