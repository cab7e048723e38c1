/*
 * Shows one message at a time from a list handed over by the starting intent, and lets the user
 * step through that list, restyle it, share it and copy it. onCreate first finds every view, font
 * and animation, then reads the list, the start index and a table index from the intent extras.
 * The field position is the one cursor over items. The next and previous buttons, horizontal
 * flings and the number-grid dialog all change it, and each then redraws the counter and message
 * text from items at that index. The theme and font listeners only change appearance, while the
 * hidden favourite button writes through a database helper.
 */
package com.zendemex.crtzonelovesmsmessage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.database.HindiDatabaseHelper;
import com.model.NewsItem;

import java.util.ArrayList;

/**
 * The annotation only tells lint to treat this class as built for API 11 and adds no runtime
 * check, so the copy listener tests the SDK level itself.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SmsDetail extends android.support.v7.app.c implements
        View.OnClickListener 
{

    /**
     * Holds the messages taken from the intent; every index held in position must stay within 0 to
     * items.size() - 1.
     */
    ArrayList<NewsItem> items;

    ImageButton shareButton;
    ImageButton copyButton;

    ImageButton prevButton;
    ImageButton nextButton;
    
    private AdView adView;

    /**
     * The in animation plays when moving forward and the out animation when moving back, so the
     * slide matches the direction of travel.
     */
    private Animation popupInAnim;
    private Animation popupOutAnim;

    /**
     * The index of the message on screen, shared by every navigation path and by the share, copy
     * and favourite listeners.
     */
    int position;
    /**
     * Passed unchanged to the database helper with each item id when the favourite state is
     * toggled.
     */
    int tablePosition;

    /**
     * Refreshed from the current item's favorite field after each forward or back step and read
     * again by the favourite toggle.
     */
    String currentFlag;

    ImageButton favButton;

    ImageView shareImage;
    ImageView copyImage;

    ImageView nextImage;

    ImageView prevImage;

    RelativeLayout coverLayout;
    RelativeLayout storyCoverLayout;

    // text view

    TextView moreText;
    TextView storyText;

    // gesture detector

    GestureDetector gestureDetector;
    View.OnTouchListener touchListener;

    // popup menu

    PopupWindow popupMenu;

    ImageView exploreImage;

    /**
     * Read from the "colors" preferences, with 0 when no value is stored.
     */
    int textColor;

    /**
     * sizeNames and sizes are parallel arrays that pair by index, so "Medium" goes with 17 and
     * "Tiny" with 12.
     */
    final String[] sizeNames = { "Default", "Tiny", "Small", "Medium", "Large" };
    final int[] sizes = { 16, 12, 14, 17, 19 };

    TextView counterText;

    Dialog counterDialog;

    /**
     * Counts navigation steps and goes back to 0 on the fifth, so it always stays between 0 and 4.
     */
    int adCounter = 0;

    // themes

    RelativeLayout topLayout;
    RelativeLayout bottomLayout;

    ImageView blueImage;
    ImageView redImage;
    ImageView yellowImage;

    Animation slideDownAnim;
    Animation slideUpAnim;

    Animation shakeAnim;

    // all font layout

    TextView fontOneText;
    TextView fontTwoText;
    TextView fontThreeText;

    // fonts

    Typeface lightTypeface;
    Typeface cursiveTypeface;
    Typeface regularTypeface;

    RelativeLayout contentLayout;

    // font names

    final String[] fontNames = { "Adorable", "Aspire", "Astigma", "Boomerang",
	    "Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

    /**
     * Defaults to on and is replaced in onCreate by the "anim" flag in MyPref; it decides whether
     * the theme listeners run their animations.
     */
    boolean animEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	// The layout must be set before any findViewById call below, or those lookups return null.
	super.onCreate(savedInstanceState);
	setContentView(R.layout.storydetail);
	
	adView = (AdView) this.findViewById(R.id.adView);
	adView.a(new d_2.a().a("05D807DED47CAD95451CF8B5736CC355").a());

	copyImage = (ImageView) findViewById(R.id.button15e);
	shareImage = (ImageView) findViewById(R.id.button16e);

	nextImage = (ImageView) findViewById(R.id.button161e);
	prevImage = (ImageView) findViewById(R.id.button151e);

	moreText = (TextView) findViewById(R.id.txtmoree);

	// The fonts and animations are loaded once here and shared by all listeners, so the asset
	// files are not reopened on every tap.
	textColor = getSharedPreferences("colors", Context.MODE_PRIVATE)
		.getInt("text", 0);

	counterText = (TextView) findViewById(R.id.txt_counter);

	d().a().a(true);

	lightTypeface = Typeface.createFromAsset(getAssets(),
		"MontserratLight.ttf");
	cursiveTypeface = Typeface.createFromAsset(getAssets(),
		"applechancery.ttf");
	regularTypeface = Typeface.createFromAsset(getAssets(),
		"Aileron-Regular.otf");

	slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
		R.anim.slide_top_to_bottom);
	slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
		R.anim.slide_bottom_to_top);
       shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(),
		R.anim.shake_anim);

	popupInAnim = AnimationUtils.loadAnimation(this, R.anim.popup_sideon);
	popupOutAnim = AnimationUtils.loadAnimation(this, R.anim.pop_sideoff);

	storyText = (TextView) findViewById(R.id.txt_story_detail);

	prevButton = (ImageButton) findViewById(R.id.imgbutto_prev);
	nextButton = (ImageButton) findViewById(R.id.imgbutt_next);

	shareButton = (ImageButton) findViewById(R.id.imgbtn_st_share);
	copyButton = (ImageButton) findViewById(R.id.imgbtn_st_copy);
	favButton = (ImageButton) findViewById(R.id.imgbtn_st_fav);

	exploreImage = (ImageView) findViewById(R.id.imgexploresss);

	coverLayout = (RelativeLayout) findViewById(R.id.sms_main_cover);
	storyCoverLayout = (RelativeLayout) findViewById(R.id.storymain_coversss);

	// Both cover layouts pass raw touches to this detector, so a horizontal fling anywhere on the
	// message area moves between messages.
	gestureDetector = new GestureDetector(this, new GestureListener());

	touchListener = new View.OnTouchListener() {
	    public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	    }
	};

	// Each cover gets an empty click listener as well as the touch listener; the touch listener
	// returns whatever the detector reports.
	storyCoverLayout.setOnClickListener(this);
	storyCoverLayout.setOnTouchListener(touchListener);

	coverLayout.setOnClickListener(this);
	coverLayout.setOnTouchListener(touchListener);

	blueImage = (ImageView) findViewById(R.id.img5_blue);
	redImage = (ImageView) findViewById(R.id.img5_red);
	yellowImage = (ImageView) findViewById(R.id.img5_yellow);

	topLayout = (RelativeLayout) findViewById(R.id.topleveleng);
	bottomLayout = (RelativeLayout) findViewById(R.id.bottomlevel);
	contentLayout = (RelativeLayout) findViewById(R.id.sms_main_cover00);

	fontOneText = (TextView) findViewById(R.id.txt_font1);
	fontTwoText = (TextView) findViewById(R.id.txt_font2);
	fontThreeText = (TextView) findViewById(R.id.txt_font3);

	fontOneText.setTypeface(lightTypeface);
	fontTwoText.setTypeface(cursiveTypeface);
	fontThreeText.setTypeface(regularTypeface);

	fontOneText.setOnClickListener(new LightFontListener());
	fontTwoText.setOnClickListener(new CursiveFontListener());
	fontThreeText.setOnClickListener(new RegularFontListener());

	// The preference file is "MyPref", which is a different file from the "colors" file read
	// above.
	SharedPreferences preferences = getSharedPreferences(
		"MyPref", Context.MODE_PRIVATE);

	animEnabled = preferences.getBoolean("anim", true);

	blueImage.setOnClickListener(new BlueThemeListener());
	redImage.setOnClickListener(new DefaultThemeListener());
	yellowImage.setOnClickListener(new YellowThemeListener());

	Intent intent = getIntent();

	// The intent must carry an extras bundle; getInt returns 0 for a missing key, so a missing
	// "pos" opens the first message.
	position = intent.getExtras().getInt("pos");

	tablePosition = intent.getExtras().getInt("positiontable");

	d().a().a("" + intent.getStringExtra("name"));

	// The list must be present and hold index position, because the counter and message text below
	// read items directly.
	items = intent.getParcelableArrayListExtra("sentitynew");

	// The counter shows a 1-based index, so position 0 in a list of 10 shows "1/10".
	counterText.setText((position + 1) + "/" + items.size());

	favButton.setVisibility(View.GONE);

	for (int i = 0; i < items.size(); i++) 
	{
	    Log.d("valll " + i, "AA " + items.get(i).label);
	}

	// The grid dialog labels come from these strings "0" to "n-1", so this list always has the
	// same size as items.
	for (int j = 0; j < items.size(); j++) 
	{
	    positions.add(String.valueOf(j));
	}

	storyText.setTypeface(Typeface.createFromAsset(getAssets(),
		"MontserratLight.ttf"));
	// The token "sms4smile" is removed from the message before display; the share and copy
	// listeners strip it the same way.
	storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

	shareImage.setOnClickListener(new ShareClickListener());
	copyImage.setOnClickListener(new CopyClickListener());

	prevImage.setOnClickListener(new PrevClickListener());

	nextImage.setOnClickListener(new View.OnClickListener() 
	{

	    @Override
	    public void onClick(View v) {

		// The step is taken only when a later message exists, so on the last item a tap does
		// nothing; with 10 items position stops at 9.
		if (position < items.size() - 1) {

		    position++;

		    coverLayout.startAnimation(popupInAnim);

		    counterText.setText((position + 1) + "/" + items.size());

		    storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

		    currentFlag = items.get(position).favorite;

		    adCounter++;

		    if (adCounter == 5) 
		    {
			adCounter = 0;

		    }
		}
	    }
	});

	    // Opens a dialog with one grid cell per message so the user can jump straight to any
	    // index.
	    exploreImage.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		    counterDialog = new Dialog(SmsDetail.this);
		    counterDialog.getWindow();
	        // A window feature must be requested before setContentView, so this order has to stay.
	        counterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    counterDialog.setContentView(R.layout.counter_dialog);
		    counterDialog.setCancelable(true);

		    counterDialog.show();

		    // The grid is looked up on the dialog, not on the activity, because it lives in the
		    // dialog's own layout.
		    GridView gridView = (GridView) counterDialog
			    .findViewById(R.id.gridalldialog);

		    // Set The Grid Adapter

		    gridView.setAdapter(new SmsDetail.GridAdapter(SmsDetail.this,
			    positions));

		}
	    });

	    // The more button is hidden, so its popup toggle below is reached only if this view is
	    // made visible.
	    moreText.setVisibility(View.GONE);

	    moreText.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		    if (popupMenu.isShowing()) {
			popupMenu.dismiss();

		    } else {

			popupMenu.showAsDropDown(moreText);

		    }
		}
	    });

	    // The favourite button is set to GONE in onCreate, so this toggle runs only if the button
	    // is shown again.
	    favButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		    currentFlag = items.get(position).favorite;

		    // "1" marks a favourite, and any other value is treated as not a favourite, so the
		    // else branch sets it to "1".
		    if (currentFlag.equals("1")) {

			items.get(position).favorite = "0";

			favButton.setImageResource(R.drawable.star);

			// The in-memory flag and the star icon change together with the database call, so the
			// shown list stays in step with storage.
			new HindiDatabaseHelper(SmsDetail.this)
				.unsetFavourite(items.get(position).id, tablePosition);

		    } else {

			items.get(position).favorite = "1";

			new HindiDatabaseHelper(SmsDetail.this)
				.setFavourite(items.get(position).id, tablePosition);

			favButton.setImageResource(R.drawable.star_pressed);

		    }

		}
	    });

    }
    

    
    /**
     * Shared click target for both cover layouts; it does nothing, so taps there have no effect
     * apart from what the gesture detector handles.
     */
    @Override
    public void onClick(View v) {

    }

   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.menu_main, menu);
	return true;
    }

    /**
     * Every case returns the superclass result, so this method never claims the item as handled
     * itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// Handle action bar item clicks here.
	int id = item.getItemId();

	switch (id) {

	// The up arrow closes the activity and then falls through to the superclass return.
	case android.R.id.home: {

	    finish();

	}

	    return super.onOptionsItemSelected(item);

	// Both share entries build the same plain-text chooser, which recommends the app rather than
	// the current message.
	case R.id.action_share:

	    Intent sintent = new Intent(android.content.Intent.ACTION_SEND);

	    sintent.setType("text/plain");

	    sintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	    sintent.putExtra(android.content.Intent.EXTRA_SUBJECT,
		    "Love Sms Messages 2019");

	    sintent.putExtra(
		    android.content.Intent.EXTRA_TEXT,
		    "Hi I have downloaded Love Sms Messages 2019 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.zendemex.crtzonelovesmsmessage");

	    startActivity(Intent.createChooser(sintent, "Share via"));

	    return super.onOptionsItemSelected(item);

	case R.id.action_share2:

	    Intent sintent2 = new Intent(android.content.Intent.ACTION_SEND);

	    sintent2.setType("text/plain");

	    sintent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	    sintent2.putExtra(android.content.Intent.EXTRA_SUBJECT,
		    "Love Sms Messages 2019");

	    sintent2.putExtra(
		    android.content.Intent.EXTRA_TEXT,
		    "Hi I have downloaded Love Sms Messages 2019 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.zendemex.crtzonelovesmsmessage");

	    startActivity(Intent.createChooser(sintent2, "Share via"));

	    return super.onOptionsItemSelected(item);

	// Rate and more-apps each open a store page through a plain ACTION_VIEW intent.
	case R.id.action_rate:

	    Intent rateIntent = new Intent(Intent.ACTION_VIEW);

	    rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zendemex.crtzonelovesmsmessage"));

	    startActivity(rateIntent);

	    return super.onOptionsItemSelected(item);

	case R.id.action_moreapp:

	    Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);

	    moreAppsIntent.setData(Uri
		    .parse("https://play.google.com/store/apps/developer?id=Example Apps"));

	    startActivity(moreAppsIntent);

	    return super.onOptionsItemSelected(item);

	    default:

	    return super.onOptionsItemSelected(item);

	}
    }

 
    /**
     * Turns horizontal flings into next and previous steps. It returns false on every path,
     * including any exception, so a fling is never reported as consumed.
     */
    final class GestureListener extends
	    GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY) {

	    try {

		// A fling that moves more than 250 pixels up or down is ignored, so mainly sideways swipes
		// change the message.
		if (Math.abs(e1.getY() - e2.getY()) > 250)

		    return false;

		// right to left

		if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {

		    // A right-to-left swipe with at least 121 pixels of travel and a speed above 200 moves
		    // forward; for example, a swipe from x 400 to x 250 at 300 passes both tests.
		    if (position < items.size() - 1) {

			position++;

			coverLayout.startAnimation(popupInAnim);

			counterText.setText((position + 1) + "/" + items.size());

			storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

			currentFlag = items.get(position).favorite;

			adCounter++;

			if (adCounter == 5) {
			    adCounter = 0;

			}

		    }

		}

		// left to right

		else if (e2.getX() - e1.getX() > 120
			&& Math.abs(velocityX) > 200) {

		    // A left-to-right swipe goes back only when an earlier message exists, so on the first
		    // message it does nothing.
		    if (position > 0) {

			position--;

			    coverLayout.startAnimation(popupOutAnim);

			counterText.setText((position + 1) + "/" + items.size());

			storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

			currentFlag = items.get(position).favorite;

			adCounter++;

			if (adCounter == 5) {
			    adCounter = 0;

			}
		    }
		}
		return false;

	    } catch (Exception e) {

		// Any exception during the fling, such as from a missing start event, is caught and the
		// fling is treated as not handled.
		return false;

	    }

	}
    }

   

    /**
     * Adapter class to show the grid items
     */
    public final class GridAdapter extends BaseAdapter {

	LayoutInflater inflater = null;

	Activity activity;

	ArrayList<String> positions;

	ViewHolder holder;

	/**
	 * The count comes from the outer items list while the labels come from positions; the two stay
	 * aligned because positions is built from items in onCreate.
	 */
	public GridAdapter(SmsDetail context, ArrayList<String> positions) {

	    this.activity = context;

	    this.positions = positions;

	    inflater = (LayoutInflater) activity
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {

	    return items.size();
	}

	public Object getItem(int position) {

	    return items.get(position);

	}

	public long getItemId(int position) {

	    return position;

	}

	/**
	 * A fresh cell is inflated for every call and convertView is not reused, so each cell gets its
	 * own holder and click listener.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

	    View v = inflater.inflate(R.layout.grid_count_item, null);

	    holder = new ViewHolder();

	    holder.layout= (LinearLayout) v.findViewById(R.id.layoutgridcountcover);

	    holder.label = (TextView) v.findViewById(R.id.griditemtext);

	    v.setTag(holder);

	    Log.d("adppp", "AAA  +" + positions.get(position));

	    // The stored string is a 0-based index, so "0" is shown as 1 and matches the 1-based
	    // counter.
	    holder.label.setText((Integer.parseInt(positions.get(position)) + 1)
		    + "");

	    holder.layout.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		    counterDialog.dismiss();

		    // The position parameter hides the field, so the field is named through
		    // SmsDetail.this. A jump does not play an animation or change adCounter or
		    // currentFlag.
		    SmsDetail.this.position = position;

		    counterText.setText((position + 1) + "/" + items.size());

		    storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

		}
	    });

	    return v;
	}

	final class ViewHolder {

	    TextView label;

	    LinearLayout layout;

	}
    }

   
    
   
    

   

    // previous listener class

    final class PrevClickListener implements View.OnClickListener {
	/**
	 * Mirror of the next step: position goes down only when it is above 0, then the counter and
	 * text redraw with the out animation.
	 */
	@Override
	public void onClick(View v) {

	    if (position > 0) {

		position--;

		    coverLayout.startAnimation(popupOutAnim);

		counterText.setText((position + 1) + "/" + items.size());

		storyText.setText("" + items.get(position).message.replace("sms4smile", ""));

		currentFlag = items.get(position).favorite;

		adCounter++;

		if (adCounter == 5) {

		    adCounter = 0;

		}
	    }
	}
    }

  
    
   

  
    
   

   
    
   

    

    final class ShareClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {

	    Intent sharingIntent = new Intent(
		    android.content.Intent.ACTION_SEND);

	    sharingIntent.setType("text/plain");

	    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");

	    // Shares the current message text with the same token removed as on screen, and with an
	    // empty subject.
	    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
		    "" + items.get(position).message.replace("sms4smile", ""));

	    startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}
    }

    /**
     * Copies the current message. Below API 11 it uses the older text clipboard, and from API 11
     * on it uses a ClipData labelled "Copy".
     */
    final class CopyClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    String text = items.get(position).message.replace("sms4smile", "") + "";
		    try
		    {
		    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		    {
		    ((ClipboardManager)getSystemService
		    (Context.CLIPBOARD_SERVICE)).
		    setText(text);
		    
		    }
		    else
		    {
		    ((android.content.ClipboardManager)
		    getSystemService(Context.CLIPBOARD_SERVICE)).
		    setPrimaryClip(ClipData.newPlainText
		    ("Copy", text));
		    
		    }
		    }
		    catch (Exception e)
		    { 
		    }
		    // Shown even if the clipboard call threw, because that exception is swallowed.
		    Toast.makeText(getApplicationContext(),
		    "Copy", Toast.LENGTH_LONG).show();

	}

    }

   

    /**
     * Each theme listener sets the top, content and bottom backgrounds plus the text color. When
     * animEnabled is on, it then shakes the content and slides the bars in.
     */
    final class YellowThemeListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    topLayout.setBackgroundResource(R.drawable.yellow_top);

	    contentLayout.setBackgroundResource(R.color.Red);

	    bottomLayout.setBackgroundResource(R.drawable.yellow_bottom);

	    storyText.setTextColor(getResources().getColor(R.color.text_color_white));

	    // The look changes either way; only the motion depends on the animation preference.
	    if (animEnabled) {

		contentLayout.startAnimation(shakeAnim);

		topLayout.startAnimation(slideDownAnim);

		bottomLayout.startAnimation(slideUpAnim);

	    }
	}
    }

    final class BlueThemeListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    topLayout.setBackgroundResource(R.drawable.blue_top);

	    contentLayout.setBackgroundResource(R.color.white);

	    bottomLayout.setBackgroundResource(R.drawable.blue_bottom);

	    storyText.setTextColor(getResources().getColor(R.color.text_color_black));

	    if (animEnabled) {

		contentLayout.startAnimation(shakeAnim);

		topLayout.startAnimation(slideDownAnim);

		bottomLayout.startAnimation(slideUpAnim);

	    }
	}
    }

    /**
     * Bound to the red image in onCreate, and it restores the default rounded bars with black
     * text.
     */
    final class DefaultThemeListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    topLayout.setBackgroundResource(R.drawable.rounded_detail_top);

	    contentLayout.setBackgroundResource(R.color.yellow8);

	    bottomLayout.setBackgroundResource(R.drawable.rounded_detail_bottom);

	    storyText.setTextColor(getResources().getColor(R.color.text_color_black));

	    if (animEnabled) {

		contentLayout.startAnimation(shakeAnim);

		topLayout.startAnimation(slideDownAnim);

		bottomLayout.startAnimation(slideUpAnim);

	    }
	}
    }

    // all font listeners

    final class LightFontListener implements View.OnClickListener {
	/**
	 * The font listeners change only the message's typeface, using the fonts loaded once in
	 * onCreate.
	 */
	@Override
	public void onClick(View v) {

	    storyText.setTypeface(lightTypeface);

	}
    }

    final class RegularFontListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {

	    storyText.setTypeface(regularTypeface);

	}
    }

    final class CursiveFontListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {

	    storyText.setTypeface(cursiveTypeface);

	}
    }

    /**
     * Initialised with its declaration, so it is already empty and ready when onCreate starts
     * filling it.
     */
    ArrayList<String> positions = new ArrayList<String>();

   
}
