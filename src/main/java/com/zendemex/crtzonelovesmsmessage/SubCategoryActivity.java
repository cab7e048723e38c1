/*
 * Shows one category's messages: the title comes from the "name" extra, the list index from
 * whichever position extra arrived, and the rows from HindiDatabaseHelper.
 */
package com.zendemex.crtzonelovesmsmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.MenuItem;
import android.widget.ListView;

import com.adapter.HindiCategoryAdapter2;
import com.database.HindiDatabaseHelper;

/**
 * A category's messages. The English grid sends the 1-based "position", the Hindi grid the 0-based
 * "pos"; both lead to the same list.
 */
public class SubCategoryActivity extends c {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        d().a().a(name);
        d().a().a(true);

        // "pos" wins when present: the English Rose Day cell sends position 2, giving 2 - 1 = 1,
        // and the Hindi one sends pos 1; with neither extra the index is 1 - 1 = 0, the first
        // category.
        int index = intent.hasExtra("pos") ? intent.getIntExtra("pos", 0)
                : intent.getIntExtra("position", 1) - 1;
        ListView list = (ListView) findViewById(R.id.list_sms);
        list.setAdapter(new HindiCategoryAdapter2(this,
                new HindiDatabaseHelper(this).getSmsList(index), name,
                intent.getIntExtra("img", 0), name));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() only marks the activity to close, so the call still falls through to super,
            // whose result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
