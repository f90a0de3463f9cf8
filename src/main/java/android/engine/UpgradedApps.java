/*
 * Shows a full-screen expandable list of upgraded apps whose data comes from EngineIO, one group
 * row per app with a single detail child. onCreate fills a static icon array with a default
 * bitmap, sized by the upgraded-app count, and builds the first adapter. It then starts a
 * background thread that downloads each icon through NetHandler and posts an empty message after
 * each download. The handler answers each message by installing a fresh adapter, so the rows
 * redraw with whatever bitmaps have arrived. All row content is looked up in EngineIO's parallel
 * lists by group position, and onDestroy closes the EngineIO.
 */
package android.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Vector;

import mig.getmeout_lite.R;

public class UpgradedApps extends Activity 
{
	/* Views */
	ExpandableListView upgradedAppsList;
	/**
	 * Finishes the activity; its label is chosen in onCreate from the "AppState" extra.
	 */
	Button cancel;

	LayoutInflater layoutInflater;

	/* Vectors, empty at first */
	Vector<String> appName = new Vector<String>();
	Vector<String> appIcon = new Vector<String>();
	Vector<String> SmallDesc = new Vector<String>();
	Vector<String> longDesc = new Vector<String>();
	Vector<String> screenShot1 = new Vector<String>();
	Vector<String> screenShot2 = new Vector<String>();

	/* NetHandler Class */
	NetHandler netHandler;

	EngineIO engineIO;

	/* Icons */
	Resources resources;
	/**
	 * Indexed by group position. It is written by the download thread and read by getGroupView on
	 * the UI thread. Being static, it is shared by every instance of this class, and each onCreate
	 * replaces it.
	 */
	static Bitmap[] icon;
	Bitmap defaultIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.engine_upgraded_apps);

		layoutInflater = getLayoutInflater();

		engineIO  = new EngineIO(this);
		netHandler = new NetHandler(this);

		resources = getResources();
		defaultIcon = BitmapFactory.decodeResource(resources, R.drawable.engine_icon);
		// getGroupView indexes this array by group position, while the group count comes from
		// getAppName().size(), so the two counts are expected to match.
		icon = new Bitmap[engineIO.getUpgradedAppCount()];
		// Rows drawn before their download finishes show this default. So does any slot whose
		// download returns null.
		for(int i = 0;i<icon.length;i++) icon[i] = defaultIcon;

		/* Default bitmaps first, then the icons from the network */
		initIcons();
		upgradedAppsList = (ExpandableListView)findViewById(R.id.ExpandableListView_upgraded_apps);
		// This first adapter shows only default icons; the handler swaps in a new one after each
		// download.
		upgradedAppsList.setAdapter(new MyExpandableListAdapter(this));

		cancel = (Button)findViewById(R.id.Button_cancel_upgraded_app);

		// The launching intent must carry an "AppState" string. "Entry" labels the button Back,
		// "Exit" labels it Exit, and any other value keeps the layout's label.
		Bundle extras = getIntent().getExtras();
		String appState = extras.getString("AppState");
		if(appState.equals("Entry"))
			cancel.setText("Back");
		else if(appState.equals("Exit"))
			cancel.setText("Exit");

		cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}

	/* Downloads the icons on a background thread and refreshes the list after each one */
	public void initIcons()
	{
		// Downloads run off the UI thread, and views are only touched through the handler. The
		// loop re-reads the app count on every pass.
		new Thread() 
		{
			@Override
			public void run() 
			{
				super.run();

				for(int i = 0;i<engineIO.getUpgradedAppCount();i++)
				{
					// The icon URL at index i belongs to row i; a null bitmap leaves the default
					// in place.
					Bitmap bmp = netHandler.getImageFromUrl(engineIO.getAppIcon().get(i));
					if (bmp != null)
						icon[i] = bmp;
					System.out.println("gettinng "+i+" icon");
					// One message per icon, even a failed one. With three apps the adapter is
					// rebuilt three times.
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch views.
	 */
	public Handler handler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			/* Sets a new adapter so the new icons show */
			upgradedAppsList.setAdapter(new MyExpandableListAdapter(UpgradedApps.this));
		}
	};
	/**
	 * Builds each group row in code and inflates each child from a layout. Both read EngineIO
	 * lists at the same groupPosition, so those lists must stay index-aligned.
	 */
	public class MyExpandableListAdapter extends BaseExpandableListAdapter 
	{
		Context context;

		/**
		 * Its entries are never assigned, so getGroup returns null for every position; only its
		 * length matters.
		 */
		private String[] groups;

		public MyExpandableListAdapter(Context context)
		{
			this.context = context;
			// The group count is fixed when the adapter is built, which is why the handler builds
			// a new adapter instead of reusing this one.
			groups = new String[engineIO.getAppName().size()];

		}

		public long getChildId(int groupPosition, int childPosition) 
		{
			// With one child per group this is always 0; hasStableIds relies on ids being
			// positions.
			return childPosition;
		}

		/*
		 * Each group has one child
		 */
		public int getChildrenCount(int groupPosition)
		{
			return 1; 
		}

		/* Creates a plain text view */
		public TextView getGenericView() 
		{

			// layout parameters for row

			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 64);



			// text view to have those children

			TextView textView = new TextView(UpgradedApps.this);
			// The float overload of setTextSize uses scaled pixels, while the 64 row height above
			// is in pixels.
			textView.setTextSize(20); 
			textView.setLayoutParams(lp);
			/*
			 * Centred vertically, on the left
			 */
			textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

			// Indented on the left
			textView.setPadding(36,0,0,0);
			return textView;
		}

		/*
		 * Returns the child view at the position
		 */
		public View getChildView(final int groupPosition, int childPosition, 
				boolean isLastChild, View convertView, ViewGroup parent) 
		{
			// A fresh view is inflated on every call and convertView is ignored, so no recycled
			// row keeps another app's listener or WebView content.
			convertView = layoutInflater.inflate(R.layout.engine_upgraded_file2,null);

			/* The Buy button */
			Button buyButton = (Button)convertView.findViewById(R.id.Button_buy_upgraded_app);

			/* The icon */
			WebView iconWebView = 
				(WebView)convertView.findViewById(R.id.webview_icon);

			/* Screenshot 1 */
			WebView screenShot1WebView = 
				(WebView)convertView.findViewById(R.id.webview_ss1);

			/* Screenshot 2 */
			WebView screenShot2WebView = 
				(WebView)convertView.findViewById(R.id.webview_ss2);

			TextView appNameTextView = 
				(TextView)convertView.findViewById(R.id.TextView_upgraded_app_name);				

			TextView appSmallDescTextView = 
				(TextView)convertView.findViewById(R.id.TextView_upgraded_app_sdesc);				

			TextView appLongDescTextView = 
				(TextView)convertView.findViewById(R.id.TextView_upgraded_app_ldesc);

			// groupPosition is final so this listener captures it. A tap opens the buy link of the
			// app this child belongs to.
			buyButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					/* Opens this app's buy link */
					Intent intent = new	Intent(Intent.ACTION_VIEW, Uri.parse(
							engineIO.getUpgradedAppBuyLinks().get
							(groupPosition)));
					UpgradedApps.this.startActivity(intent);
				}
			});

			// The WebView fetches the icon itself from the URL in this small HTML page, at 50x50.
			// This is separate from the bitmaps downloaded into icon[]; the screenshots below use
			// 150x200.
			String summary1 = "<html><body><img src='" + 
			engineIO.getAppIcon().get(groupPosition) + 
			"' width=50 height=50></body></html>";
			iconWebView.loadData(summary1, "text/html", "utf-8"); 
			iconWebView.setWebViewClient(new HelloWebViewClient());

			String summary2 = "<html><body><img src='" + 
			engineIO.getScreenShot1().get(groupPosition) + 
			"' width=150 height=200></body></html>";
			screenShot1WebView.loadData(summary2, "text/html", "utf-8"); 
			screenShot1WebView.setWebViewClient(new HelloWebViewClient());

			String summary3 = "<html><body><img src='" + 
			engineIO.getScreenShot2().get(groupPosition) + 
			"' width=150 height=200></body></html>";
			screenShot2WebView.loadData(summary3, "text/html", "utf-8"); 
			screenShot2WebView.setWebViewClient(new HelloWebViewClient());

			// Name, short and long description come from the same index as the links and images
			// above.
			appNameTextView.setText(engineIO.getAppName().get(groupPosition));

			appSmallDescTextView.setText(engineIO.getSmallDesc().get(groupPosition));

			appLongDescTextView.setText(engineIO.getLongDesc().get(groupPosition));

			return convertView;
		}

		/*
		 * Not used by the list
		 */
		public Object getChild(int groupPosition, int childPosition) 
		{
			return null; 
		}

		public Object getGroup(int groupPosition) 
		{
			return groups[groupPosition]; 
		}

		/* The number of groups */
		public int getGroupCount() 
		{
			return groups.length; 
		}

		public long getGroupId(int groupPosition) 
		{
			return groupPosition; 
		}

		/* Builds the group view */
		public View getGroupView(final int groupPosition, boolean isExpanded, 
				View convertView, ViewGroup parent) 
		{
			// A new layout is built on every call and convertView is ignored, so each row reflects
			// the current icon array.
			RelativeLayout mainLayout = new RelativeLayout(context);
			try
			{
				mainLayout.setPadding(0, 5, 0, 5);

				// Layout parameters for the ExpandableListView
				RelativeLayout.LayoutParams lp= 
					new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
							LayoutParams.FILL_PARENT);

				RelativeLayout.LayoutParams iconlayout = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT);


				/* Aligned left */
				iconlayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				ImageView imageView = new ImageView(context);
				// IDs 1 to 5 only need to be unique within this row. Each is set before any
				// addRule call that reads it with getId().
				imageView.setId(1);
				imageView.setPadding(5, 0, 0, 0); // some padding for the icon

				// Either the default bitmap or the downloaded one, depending on how far the thread
				// has got.
				imageView.setImageBitmap(icon[groupPosition]);
				mainLayout.addView(imageView, iconlayout);


				RelativeLayout.LayoutParams text1layout = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT);

				/* Right of the icon */
				text1layout.addRule(RelativeLayout.RIGHT_OF, imageView.getId());

				/* App name */
				TextView textView = new TextView(context);
				textView.setText(engineIO.getAppName().get(groupPosition));
				textView.setTextColor(Color.BLACK);
				textView.setTextSize(20);

				textView.setPadding(5, 0, 0, 0);

				textView.setTypeface(Typeface.SERIF); // serif typeface

				textView.setId(2);
				mainLayout.addView(textView, text1layout);



				RelativeLayout.LayoutParams text2Layout = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT);

				/* Right of the icon, below the name */
				text2Layout.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
				text2Layout.addRule(RelativeLayout.BELOW, textView.getId());

				/*
				 * Description
				 */
				textView = new TextView(context);
				String text = engineIO.getSmallDesc().get(groupPosition);
				// A 22-character text such as "Escape the locked room" becomes "Escape the locked
				// " plus "...". Shorter text still gets "..." appended.
				if (text.length()>18)
					text = text.substring(0, 18);
		
				textView.setText(text + "...");
		
				textView.setPadding(5, 0, 0, 0); // padding for the description

				textView.setId(3);

				textView.setTextColor(Color.BLACK);

				mainLayout.addView(textView, text2Layout);

				RelativeLayout.LayoutParams text3layout = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
							LayoutParams.WRAP_CONTENT);

				/* Aligned right */
				text3layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


				/*
				 * Price
				 */
				textView = new TextView(context);
				// A price starting with '0', such as "0.00", shows as "Free". An empty string
				// throws here, and the row keeps what was built before it.
				if(engineIO.getPrice().get(groupPosition) != null
						&& engineIO.getPrice().get(groupPosition).charAt(0) == '0')
					textView.setText("Free");
				else
					textView.setText(engineIO.getPrice().get(groupPosition));
			
				textView.setPadding(0, 5, 5, 0);

				textView.setTextColor(Color.BLACK);

				textView.setId(4);
				mainLayout.addView(textView, text3layout);


				RelativeLayout.LayoutParams starlayout = 
					new RelativeLayout.LayoutParams(50, 
							LayoutParams.WRAP_CONTENT);
				starlayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// textView now holds the price view (ID 4), so the stars sit below the price on
				// the right.
				starlayout.addRule(RelativeLayout.BELOW, textView.getId());

				/* Add Star View*/
				ImageView starimageView = new ImageView(context);
				starimageView.setId(5);

				starimageView.setPadding(0, 0, 5, 0); // a little padding for the star

				// The star image by rating
				if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 1)
					starimageView.setImageResource(R.drawable.engine_star1);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 2)
					starimageView.setImageResource(R.drawable.engine_star2);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 3)
					starimageView.setImageResource(R.drawable.engine_star3);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 4)
					starimageView.setImageResource(R.drawable.engine_star4);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 5)
					starimageView.setImageResource(R.drawable.engine_star5);
				else if(Integer.parseInt(engineIO.getRating().get(groupPosition)) == 0)
					starimageView.setImageResource(R.drawable.engine_star0);

				mainLayout.addView(starimageView, starlayout);

			}catch (Exception e) 
			{
				e.printStackTrace();
				// A failure while building the row returns the row as built so far.
			}
			return mainLayout;
		}




		public boolean hasStableIds() 
		{
			// Safe to report, since group and child ids are plain positions.
			return true; 	
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) 
		{
			return true; 
		}

	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes the EngineIO created in onCreate once the activity is destroyed.
		engineIO.close();
	}
}
