/*
 * Lists the Hindi categories with icons in a shared font and opens the subcategory screen for the
 * tapped row. It follows the English list's structure: a constructor that loads the font once, a
 * holder that finds the row views, and a binding step that fills them from the parallel name and
 * image lists and attaches a click handler.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendemex.crtzonelovesmsmessage.R;
import com.zendemex.crtzonelovesmsmessage.SubCategoryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class HindiCategoryAdapter extends RecyclerView.a<RecyclerView.w> {
    ArrayList<Integer> images;
    Activity activity;
    ArrayList<String> names;
    int selectedIndex;
    int counter;
    int anchor;
    String title;
    Typeface typeface;
    LayoutInflater inflater = null;

    public HindiCategoryAdapter(Activity activity,
                                ArrayList<String> names, String title,
                                ArrayList<Integer> images) {
        this.names = names;
        this.activity = activity;
        selectedIndex = 0;
        counter = 0;
        this.title = title;
        this.images = images;
        anchor = 0;
        typeface = Typeface.createFromAsset(
                this.activity.getAssets(), "MontserratLight.ttf");
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int a() {
        // The count comes from names, so images must be at least as long. A shorter list makes
        // images.get throw IndexOutOfBoundsException while binding.
        return names.size();
    }

    @Override
    public final RecyclerView.w a(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_hindi, parent, false);
        return new HindiViewHolder(itemView) {
        };
    }

    @Override
    public final void a(RecyclerView.w holder, final int position) {
        HindiViewHolder view = (HindiViewHolder) holder;
        view.titleText.setTypeface(typeface);
        view.titleText.setText("" + names.get(position));
        // The Integer from images is unboxed to a drawable resource id, so a null entry throws
        // NullPointerException here.
        view.icon.setImageResource(images.get(position));
        view.mainCover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SubCategoryActivity.class);
                // Logs every name with its index under a per-index tag before the screen opens.
                // This does not change what the intent carries.
                for (int j = 0; j < names.size(); j++) {
                    Log.d("valllviewadp " + j, "AA " + names.get(j));
                }
                // Unlike the English list, this sends the zero-based position under the key "pos",
                // so tapping the third row sends 2 and no "position" extra is set.
                i.putExtra("pos", position);
                i.putExtra("name", names.get(position));
                i.putExtra("img", images.get(position));
                activity.startActivity(i);
            }
        });
    }

    public class HindiViewHolder extends RecyclerView.w {
        TextView titleText;
        CircleImageView icon;
        LinearLayout mainCover;

        public HindiViewHolder(View v) {
            super(v);
            // The inflated cat_hindi layout must provide these ids. A missing one leaves its field
            // null, and binding then throws.
            mainCover = (LinearLayout) v.findViewById(R.id.ln_maincover);
            titleText = (TextView) v.findViewById(R.id.txtttmainitemmhindi);
            icon = (CircleImageView) v.findViewById(R.id.imageView1_catlisthindi);

        }
    }
}
