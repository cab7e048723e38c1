/*
 * Shows the latest messages, one per row, with controls to open, share or copy each one. The
 * constructor loads a font once. Binding sets each row's text and three click handlers, each
 * reading the message at the position captured when the row was bound. Opening passes the whole
 * item list to the detail screen along with the tapped index. Sharing and copying both send only
 * the text before the first "Read more".
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.model.NewsItem;
import com.zendemex.crtzonelovesmsmessage.R;
import com.zendemex.crtzonelovesmsmessage.SmsDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class LatestAdapter extends RecyclerView.a<RecyclerView.w> {
    ArrayList<NewsItem> items;
    Activity activity;

    int selectedIndex;

    Typeface typeface;
    LayoutInflater inflater = null;

    public LatestAdapter(Activity activity, ArrayList<NewsItem> items) {
        this.items = items;
        this.activity = activity;
        selectedIndex = 0;
        typeface = Typeface.createFromAsset(this.activity.getAssets(),
                "MontserratLight.ttf");
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final RecyclerView.w a(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_item, parent, false);
        return new LatestViewHolder(itemView) {
        };
    }

    @Override
    public final void a(RecyclerView.w holder, final int position) {
        LatestViewHolder view = (LatestViewHolder) holder;
        view.titleText.setTypeface(typeface);
        // The row shows the full message, including any "Read more" tail. Only share and copy trim
        // it.
        view.titleText.setText("" + items.get(position).message);
        view.mainCover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SmsDetail.class);
                // Every item is parcelled into this intent, so its size grows with the list. The
                // pos extra tells the detail screen which entry was tapped, and positiontable is
                // fixed at 2 for this list.
                i.putParcelableArrayListExtra("sentitynew", items);
                i.putExtra("pos", (position));
                i.putExtra("name", "Latest");
                i.putExtra("positiontable", 2);
                activity.startActivity(i);
            }
        });

        view.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // When the task is later reset, this flag makes the system clear the share target
                // from the task.
                sharingIntent
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // split takes a regular expression, but "Read more" has no special characters, so
                // it matches literally. For example, "Hi there Read more…" gives "Hi there ", and
                // a message without the phrase is shared whole.
                String shareBody = "" + items.get(position).message.split("Read more")[0];
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        shareBody);
                activity.startActivity(Intent.createChooser(sharingIntent,
                        "Share via"));
            }
        });

        view.copyButton.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                String shareBody = "" + items.get(position).message.split("Read more")[0];
                try {
                    // Before Honeycomb only the text-based android.text.ClipboardManager is
                    // available. From Honeycomb on, the text is wrapped in a ClipData labelled
                    // "Copy" and set as the primary clip.
                    int sdk = android.os.Build.VERSION.SDK_INT;
                    if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboard = (ClipboardManager) activity
                                .getSystemService(Activity.CLIPBOARD_SERVICE);
                        clipboard.setText(shareBody);
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
                                .getSystemService(Activity.CLIPBOARD_SERVICE);
                        android.content.ClipData clip = android.content.ClipData
                                .newPlainText("Copy", shareBody);
                        clipboard.setPrimaryClip(clip);
                    }
                } catch (Exception e) {
                }
                // The toast appears after the copy attempt, whether or not that attempt threw.
                Toast.makeText(activity, "Copy", Toast.LENGTH_LONG).show();
            }
        });

    }

    public class LatestViewHolder extends RecyclerView.w {
        TextView titleText;
        CircleImageView avatar;
        ImageView copyIconView;
        ImageView shareIconView;
        ImageView shareButton;
        ImageView copyButton;
        RelativeLayout mainCover;

        /**
         * copyButton and copyIconView are looked up from the same id, and so are shareButton and
         * shareIconView. Each pair therefore refers to one view, so the listeners set through the
         * button fields apply to it.
         */
        public LatestViewHolder(View v) {
            super(v);
            mainCover = (RelativeLayout) v.findViewById(R.id.ln_maincover);
            titleText = (TextView) v.findViewById(R.id.txtttmainitemm);
            avatar = (CircleImageView) v.findViewById(R.id.imageView1_catlist);
            shareButton = (ImageView) v.findViewById(R.id.buttonshare);
            copyButton = (ImageView) v.findViewById(R.id.buttoncopy);

            copyIconView = (ImageView) v.findViewById(R.id.buttoncopy);
            shareIconView = (ImageView) v.findViewById(R.id.buttonshare);

        }
    }
}
