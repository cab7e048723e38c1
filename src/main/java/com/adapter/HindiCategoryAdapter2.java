/*
 * Turns each NewsItem in the list into a row that shows its message in a Montserrat typeface, next
 * to one fixed image. Each row has a share and a copy action, each wired to both a button and an
 * icon. Tapping the row body opens SmsDetail. The click handlers hold on to the row's position and
 * read the list only when clicked, so they act on whatever item sits at that index then. Shared
 * and copied text is cut at the first "Read more".
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendemex.crtzonelovesmsmessage.R;
import com.zendemex.crtzonelovesmsmessage.SmsDetail;
import com.model.NewsItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists NewsItem messages. Each row can share or copy the message text, and tapping the row opens
 * SmsDetail with the whole list and the tapped index.
 */
public final class HindiCategoryAdapter2 extends BaseAdapter {
	ArrayList<NewsItem> items;
	Activity activity;
	/**
	 * tablePosition is set to 0 here and never changed in this class; it is only passed on to
	 * SmsDetail as "positiontable".
	 */
	int current, prevb, imageId, tablePosition;
	LayoutInflater inflater = null;
	/**
	 * Each getView call replaces this field, so it refers only to the most recently built row;
	 * each row keeps its own holder as its tag.
	 */
	ViewHolder holder;
	String title, name;
	Typeface typeface;

	public HindiCategoryAdapter2(Activity activity, ArrayList<NewsItem> items,
			final String title, int imageId, String name) {
		this.items = items;
		this.activity = activity;
		current = 0;
		prevb = 0;
		this.title = title;
		tablePosition = 0;
		this.imageId = imageId;
		this.name = name;
		
		// The font is loaded from assets once per adapter and reused for every row, rather than
		// once per getView call.
		typeface = Typeface.createFromAsset(activity.getAssets(),
				"MontserratLight.ttf");
		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@SuppressLint("NewApi")
	public final  void copyToClipboard(String s) {
		try {
			int sdk = Build.VERSION.SDK_INT;
			if (sdk < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity
						.getSystemService(Activity.CLIPBOARD_SERVICE);
				clipboard.setText(s);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
						.getSystemService(Activity.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("Copy", s);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {
		}
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the row id, so ids are not stable if the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so scrolling never reuses an
	 * earlier row.
	 */
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View vi = inflater.inflate(R.layout.sub_cat_item_hindi, null);

		holder = new ViewHolder();
		holder.container = (RelativeLayout) vi.findViewById(R.id.ln_maincover);
		holder.titleText = (TextView) vi.findViewById(R.id.txtttmainitemm);
		holder.imageView = (CircleImageView) vi.findViewById(R.id.imageView1_catlist);
		holder.shareButton = (Button) vi.findViewById(R.id.button32);
		holder.copyButton = (Button) vi.findViewById(R.id.button31);
		holder.copyIcon = (ImageView) vi.findViewById(R.id.buttoncopy);
		holder.shareIcon =(ImageView) vi.findViewById(R.id.buttonshare);
		holder.titleText.setTypeface(typeface);
		vi.setTag(holder);
		Log.d("adppp", "AAA  +" + items.get(position));
		// Concatenating with "" turns a null message into the text "null" instead of throwing.
		holder.titleText.setText("" + items.get(position).message);
		holder.imageView.setImageResource(imageId);
		holder.shareIcon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
			    sendIntent.setAction(Intent.ACTION_SEND);
			    sendIntent.setType("text/plain");
			    // This flag asks the system to clear the launched activity from the task when the
			    // task is reset.
			    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
			    // split takes a regex, but "Read more" has no special characters, so it matches
			    // the literal text. For example, "Miss you Read more..." shares "Miss you ", and a
			    // message without the phrase is shared whole.
			    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+items.get(position).message.split("Read more")[0]);
				activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
			
		});
		holder.copyIcon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				copyToClipboard(""+items.get(position).message.split("Read more")[0]);
				Toast.makeText(activity, "Copy", Toast.LENGTH_LONG).show();
			}
			
		});
		// This button does the same thing as the share icon above.
		holder.shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
			    sendIntent.setAction(Intent.ACTION_SEND);
			    sendIntent.setType("text/plain");
			    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
			    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+items.get(position).message.split("Read more")[0]);
				activity.startActivity(Intent.createChooser(sendIntent, "Share via"));

			}
		});
		// This button does the same thing as the copy icon above.
		holder.copyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				copyToClipboard(""+items.get(position).message.split("Read more")[0]);
				Toast.makeText(activity, "Copy", Toast.LENGTH_LONG).show();
			}
		});
		// The whole list is sent to SmsDetail under "sentitynew", together with the tapped index
		// under "pos". This compiles only because NewsItem is Parcelable.
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(activity, SmsDetail.class);
				intent.putParcelableArrayListExtra("sentitynew", items);
				intent.putExtra("pos", position);
				intent.putExtra("name", name);
				intent.putExtra("positiontable", tablePosition);
				activity.startActivity(intent);

			}
		});
		
		return vi;
	}

	/**
	 * Holds the views of a single row. getView builds and tags a holder for every row but never
	 * reads one back.
	 */
	final class ViewHolder {
		RelativeLayout container;
		TextView titleText;
		CircleImageView imageView;
		Button shareButton,copyButton;
		ImageView copyIcon, shareIcon;

	}

}
