/*
 * Runs the full-screen About menu, where each option is a pair of buttons: touching the front one
 * highlights its paired back button, and releasing it clears every highlight and then opens a
 * screen or starts an action. The update and upgrade options may first call hitMasterLink, which
 * builds three server URLs from Config and EngineIO values and queries them on a background
 * thread, saving the first reply that contains '#'. An install prompt, raised by any message to
 * handler, launches the package installer on the file from UpdateDialog.updateFile, and
 * onActivityResult reports how that install ended. Back returns to Option, and onResume closes the
 * screen when an UpdateDialog flag is set.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import mig.getmeout_lite.Option;
import mig.getmeout_lite.R;
import mig.getmeout_lite.SoundCredit;

public class AboutUsMenu extends Activity {
	EngineIO engineIO;
	Config config; 
	NetHandler netHandler;
	/**
	 * Each option has a front button that receives touches and a _back button whose background
	 * shows the selected or unselected state.
	 */
	Button  prod,prod_back,comp,comp_back,mainmenu_back, mainmenu,updateAppButton,updateAppButton_back,upgradeAppButton,upgradeAppButton_back,mysoundcredits,
	mysoundcredits_back, feedbackButton,feedbackButton_back;
	ProgressDialog myProgressDialog;
	/**
	 * Request code for the installer launch; onActivityResult acts only on results that carry this
	 * value.
	 */
	private int installationCode=1;
	private ProgressDialog progressDialog;
	private Dialog dialog;
	AddManager addManager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.engine_about_new);
		// All four helpers are built here, before initcontrol, because the listeners and
		// hitMasterLink read them.
		engineIO=new EngineIO(this);
		config=new Config(this);
		netHandler=new NetHandler(this);
		addManager=new AddManager(this);
		initcontrol();
	} 

	public void initcontrol()
	{
		comp_back=(Button)findViewById(R.id.buton_aboutcomp_back_about);
		comp=(Button)findViewById(R.id.buton_aboutcomp_trans_about);
		prod=(Button)findViewById(R.id.buton_aboutprod_trans_about);
		prod_back=(Button)findViewById(R.id.buton_aboutproduct_back_about);
		updateAppButton=(Button)findViewById(R.id.buton_update_trans_about);
		updateAppButton_back=(Button)findViewById(R.id.buton_update_back_about);
		upgradeAppButton =(Button)findViewById(R.id.buton_upgrade_trans_about);
		upgradeAppButton_back =(Button)findViewById(R.id.buton_upgrade_back_about);
		mysoundcredits=(Button)findViewById(R.id.buton_soundcredit_trans_about);
		mysoundcredits_back=(Button)findViewById(R.id.buton_soundcredit_back_about);
		feedbackButton= (Button)findViewById(R.id.buton_fedback_trans_about);
		feedbackButton_back= (Button)findViewById(R.id.buton_fedback_back_about);
		mainmenu=(Button)findViewById(R.id.buton_mainmenu_trans_about);
		mainmenu_back=(Button)findViewById(R.id.buton_mainmenu_back_about);

		// Every listener follows the same pattern: DOWN highlights the paired back button, UP
		// clears all highlights and acts, and CANCEL only clears. Returning true claims the whole
		// gesture, so UP arrives and acts even if the finger has slid off the button.
		mainmenu.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					mainmenu_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					finish();
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		});

		comp.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					comp_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					Intent i =new Intent(AboutUsMenu.this,AboutCompany.class);
					startActivity(i);
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		});

		prod.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					prod_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					Intent i =new Intent(AboutUsMenu.this,AboutProduct.class);
					startActivity(i);
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		}); 
		
		feedbackButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					feedbackButton_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					Intent i =new Intent(AboutUsMenu.this,FeedBackForm.class);
					startActivity(i);
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		});  

		updateAppButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					updateAppButton_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					// A fresh master query starts only when force update is not already enabled.
					// hitMasterLink returns as soon as its thread starts, so handleUpdateButton
					// runs on whatever EngineIO holds at that moment.
					if(!engineIO.getForceUpdateEnableStatus())
						hitMasterLink();
					engineIO.handleUpdateButton(AboutUsMenu.this);
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		}); 
		upgradeAppButton.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					upgradeAppButton_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					// As with update, the query runs only while no upgraded version is flagged,
					// and showUpgradedApps reads the flags without waiting for the thread.
					if(!engineIO.getUpgradedVirsionAvlStatus())
						hitMasterLink();
					showUpgradedApps();
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		}); 

		mysoundcredits.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();        
				switch (action) {        
				case MotionEvent.ACTION_DOWN: 
					mysoundcredits_back.setBackgroundResource(R.drawable.select);
					break;        

				case MotionEvent.ACTION_UP: 
					changebutoncolor();
					Intent i =new Intent(AboutUsMenu.this,SoundCredit.class);
					startActivity(i);
					break;   

				case MotionEvent.ACTION_CANCEL: 
					changebutoncolor();
					break;        
				}        
				return true;	        
			}
		}); 
	}

	/**
	 * Resets all seven back buttons, not just the touched one, so no highlight is left behind from
	 * another option.
	 */
	public void changebutoncolor() {		
		comp_back.setBackgroundResource(R.drawable.unselect);
		prod_back.setBackgroundResource(R.drawable.unselect);
		updateAppButton_back.setBackgroundResource(R.drawable.unselect);
		upgradeAppButton_back.setBackgroundResource(R.drawable.unselect);
		mainmenu_back.setBackgroundResource(R.drawable.unselect);
		feedbackButton_back.setBackgroundResource(R.drawable.unselect);
		mysoundcredits_back.setBackgroundResource(R.drawable.unselect);
	} 
	
 	/**
 	 * Opens UpgradedApps with AppState set to Entry only when the flag is set and the count is
 	 * above zero; a count of zero with the flag set still shows the try-later prompt.
 	 */
 	public void showUpgradedApps() {
		if(engineIO.getUpgradedVirsionAvlStatus()&& engineIO.getUpgradedAppCount() >0 ){
			Intent intent = new Intent(this, UpgradedApps.class);
			intent.putExtra("AppState", "Entry");
			startActivity(intent);
		}else{
			engineIO.showPrompt(this,"No upgraded version available now, please try later.");
		}
	}

	/**
	 * Any message, whatever its what or data, raises the same install prompt; the no-argument
	 * Handler is bound to the looper of the thread that creates the activity.
	 */
	public Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		showInstallDialog("Download Complete ,Install Now ?");
	}
	};
	private void showInstallDialog(String msg){
		AlertDialog prompt = new AlertDialog.Builder(this).create();
		prompt.setTitle("Note:");
		prompt.setMessage(msg);
		// Yes dismisses the prompt before launching the installer; No has an empty listener and
		// relies on the dialog closing itself when a button is pressed.
		prompt.setButton("Yes",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialogInterface,
							int which) {
						dialogInterface.dismiss();	
						installUpdatedFile();
					}
		});

		prompt.setButton2("No",
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialogInterface,
							int which) {
					}
		});
		prompt.show();
	}
	public void installUpdatedFile(){
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		// The package-archive MIME type is what routes the file URI to the system installer.
		intent.setDataAndType(Uri.fromFile(UpdateDialog.updateFile(this)), "application/vnd.android.package-archive");

		// Launched for a result so that onActivityResult can report success or cancellation.
		startActivityForResult(intent,installationCode); 
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED produce a prompt, and any other result code is
		// ignored; the cancel message names the update file by AppConstants.updatedFileName.
		if(requestCode==installationCode){
			if(resultCode==Activity.RESULT_OK){
				engineIO.showPrompt(this,"Application Sucessfully installed.");
			}else if (resultCode==Activity.RESULT_CANCELED){
				engineIO.showPrompt(this,"Please uninstall current version to install updated version and install updated version from SD Card/"+AppConstants.updatedFileName);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and opens Option in its place; the key event is still handed
		// to the superclass afterwards.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			Intent i=new Intent(AboutUsMenu.this,Option.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}

	 @Override
	protected void onResume() {
		super.onResume();
		// finish() only marks the activity to close, so addManager.init below still runs.
		if(UpdateDialog.exitApp || UpdateDialog.installUpdate){
			finish();
		}
		addManager.init(12);// here 12 Abt Us Menu
	 } 
	 
	// tries the primary, secondary and third master server in turn until one answers with a '#' response
	public synchronized void hitMasterLink() {
		// synchronized covers only building the URLs and starting the thread, while the network
		// calls run outside the lock, so overlapping calls can run several queries at once. Each
		// URL is stored in a static AppConstants field before the thread reads it, and model and
		// operator names pass through removeWhiteSpace first.
		AppConstants.primaryMasterLink="https://"+engineIO.getPrimaryLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()
				+"&Offset="+config.getPID() +"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()
				+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="
				+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="
				+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()
				+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()
				+"&AppLanguage="+"English"+"&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()
				+"&temp1=1&temp2=2&temp3=3&temp4=4";

		// This query is the same as the primary one with the secondary host; among all three URLs
		// only the host differs.
		AppConstants.secondaryMasterLink="https://"+engineIO.getSecondaryLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()
				+"&Offset="+config.getPID() +"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()
				+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="
				+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="
				+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()
				+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()
				+"&AppLanguage="+"English"+"&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()
				+"&temp1=1&temp2=2&temp3=3&temp4=4";

		AppConstants.thirdMasterLink="https://"+engineIO.getThirdLink()+"/Android/Engine/master.aspx?DUC="+config.getDUC()
				+"&Offset="+config.getPID() +"&VersinNo="+config.getVersion()+"&BuildNo="+config.getBuildNumber()
				+"&IMEI="+config.getIMEI()+"&IMSI="+config.getIMSI()+"&PhoneModel="
				+config.removeWhiteSpace(config.getMODEL())+"&Countrycode="+config.getCountryCode()+"&PhoneLanguage="+config.getPhoneLanguage()+"&OperatorName="
				+config.removeWhiteSpace(config.getONAME())+"&FileAuthorizeStatus="+engineIO.authStatus()
				+"&BuyAppStatus="+engineIO.BuyAppStatus()+"&FreeAppStatus="+engineIO.FreeAppStatus()
				+"&AppLanguage="+"English"+"&FileType="+config.getFTYPE()+"&EngVer="+config.getEngineVersion()
				+"&temp1=1&temp2=2&temp3=3&temp4=4";
		(new Thread(){
			// Holds the latest reply; each attempt overwrites it, and it is the value saved once a
			// reply passes the check.
			private String masterResponse;
			@Override
			public void run(){
				super.run();
				try{
					masterResponse=netHandler.getDataFrmUrl(AppConstants.primaryMasterLink);
					// A reply counts only if it is non-null and contains '#'; for example, a null
					// reply or an error page without '#' moves on to the secondary host.
					if(masterResponse!=null&&masterResponse.indexOf("#")!=-1){
						engineIO.saveMasterResponse(masterResponse);
					}else{
						System.out.println("fails first time and masterResponse = "+ masterResponse);
						masterResponse=netHandler.getDataFrmUrl(AppConstants.secondaryMasterLink);
						if(masterResponse!=null&&masterResponse.indexOf("#")!=-1){
							engineIO.saveMasterResponse(masterResponse);
						}else{
							System.out.println("fails second time time and masterResponse = "+ masterResponse);
							masterResponse=netHandler.getDataFrmUrl(AppConstants.thirdMasterLink);
							if(masterResponse!=null&&masterResponse.indexOf("#")!=-1){
								// If the third reply also fails the check, nothing is saved in
								// this call.
								engineIO.saveMasterResponse(masterResponse);
							}
						}
					}
				}catch(Exception e){
					// Any exception, including one thrown by the primary attempt, ends the whole
					// run, so the remaining hosts are not tried after it.
					e.printStackTrace();
				}
			}
		}).start();	
	}
}
