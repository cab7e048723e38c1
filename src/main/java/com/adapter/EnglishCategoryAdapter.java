/*
 * Shows one row per category name, each with its icon in a shared font, and opens the subcategory
 * screen when a row is tapped. The constructor loads the font once from the app's assets. The
 * holder class looks up the row views, and binding fills them from the two parallel lists by
 * position and attaches the click handler.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendemex.crtzonelovesmsmessage.R;
import com.zendemex.crtzonelovesmsmessage.SubCategoryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class EnglishCategoryAdapter extends RecyclerView.a<RecyclerView.w> {

    ArrayList<String> names;
    Activity activity;
    ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
    Typeface typeface;
    ArrayList<Integer> images;
    LayoutInflater inflater = null;

    public EnglishCategoryAdapter(Activity activity,
                                  ArrayList<String> names, ArrayList<Integer> images) {
        this.names = names;
        this.activity = activity;
        this.images = images;
        typeface = Typeface.createFromAsset(this.activity.getAssets(),
                "MontserratLight.ttf");
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int a() {
        // The row count comes from names alone, so images must hold at least as many entries, or
        // binding the last rows throws IndexOutOfBoundsException.
        return names.size();
    }

    @Override
    public final RecyclerView.w a(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_english, parent, false);
        return new EnglishViewHolder(itemView) {
        };
    }

    @Override
    public final void a(RecyclerView.w holder, final int position) {
        EnglishViewHolder view = (EnglishViewHolder) holder;
        view.titleText.setTypeface(typeface);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        view.titleText.setText("" + names.get(position));
        view.icon.setImageResource(images.get(position));
        view.mainCover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SubCategoryActivity.class);
                // This extra is one-based: tapping the first row sends 1 and the third row sends
                // 3. The Hindi list instead sends a zero-based value under "pos".
                i.putExtra("position", (position + 1));
                i.putExtra("name", names.get(position));
                i.putExtra("img", images.get(position));
                activity.startActivity(i);
            }
        });
    }

    public class EnglishViewHolder extends RecyclerView.w {
        TextView titleText;
        CircleImageView icon;
        LinearLayout mainCover;

        /**
         * The inflated cat_english layout must contain all three ids. If one is missing,
         * findViewById returns null and binding fails on the first setter that uses it.
         */
        public EnglishViewHolder(View v) {
            super(v);

            mainCover = (LinearLayout) v.findViewById(R.id.ln_maincover);
            titleText = (TextView) v.findViewById(R.id.txtttmainitemmhindi);
            icon = (CircleImageView) v.findViewById(R.id.imageView1_catlisthindi);
        }
    }
}
