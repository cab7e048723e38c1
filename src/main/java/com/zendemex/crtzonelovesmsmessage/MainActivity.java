/*
 * Builds the launcher screen: a three-column grid of the nine English categories from two parallel
 * lists of titles and pictures, a one-column list of the rows LatestDatabaseHelper returns, and a
 * button that starts the Hindi screen. Both lists are filled once in onCreate and nothing here
 * refreshes them later.
 */
package com.zendemex.crtzonelovesmsmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adapter.EnglishCategoryAdapter;
import com.adapter.LatestAdapter;
import com.database.LatestDatabaseHelper;
import com.decoration.ItemSpacingDecoration;
import com.zendemex.hindi.MainHindiActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: the English category grid, the Latest messages and the way to the Hindi screen.
 */
public class MainActivity extends c {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same nine categories, in the same order, as the Hindi screen.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("Love Messages", "Rose Day",
                "Valentine Day", "Romantic Messages", "Flirt Messages", "Kiss Messages",
                "Miss u Messages", "Love Quotes", "Sad Messages"));
        // Kept index for index with titles: the cell at 1, Rose Day, is expected to send rosedaya
        // as its picture, so a new category goes into both lists at the same place.
        ArrayList<Integer> drawableIds = new ArrayList<>(Arrays.asList(R.drawable.loveb,
                R.drawable.rosedaya, R.drawable.valentinea, R.drawable.romantica, R.drawable.flirta,
                R.drawable.kissa, R.drawable.missua, R.drawable.quotesa, R.drawable.sada));

        RecyclerView categories = (RecyclerView) findViewById(R.id.list_categories);
        categories.setLayoutManager(new GridLayoutManager(this, 3));
        // The 7 ends up as padding around each grid cell, and ScreenFlowTest checks a cell's top
        // padding is 7.
        categories.a(new ItemSpacingDecoration(7));
        categories.setAdapter(new EnglishCategoryAdapter(this, titles, drawableIds));

        RecyclerView latest = (RecyclerView) findViewById(R.id.list_latest);
        latest.setLayoutManager(new GridLayoutManager(this, 1));
        // The helper is made here and not kept; its rows are read once, before the adapter is
        // built.
        latest.setAdapter(new LatestAdapter(this, new LatestDatabaseHelper(this).getSmsList()));

        findViewById(R.id.button_hindi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MainHindiActivity.class));
            }
        });
    }
}
