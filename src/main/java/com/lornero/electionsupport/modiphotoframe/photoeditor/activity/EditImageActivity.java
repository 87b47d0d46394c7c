/*
 * Runs the photo editor screen. It copies the bitmap left in Utils.imageHolder, scales it to fit
 * flEditor, shows a frame overlay picked from one of four drawable lists by
 * Utils.selected_frame_type, and lets the user apply filters, add styled text stickers and save.
 * onCreate wires the views, copies the source bitmap, sets listeners and ads, then starts a
 * background task that builds 70x70 filter previews; tapping a preview re-filters the full source
 * in a second task. Text is styled in a dialog on a preview TextView, turned into a trimmed bitmap
 * and added to flSticker as a StickerView kept in mViews, with one sticker in edit at a time.
 * Saving copies flEditor's drawing cache on the UI thread, writes a JPEG in the background, then
 * opens the share screen; when an interstitial is loaded, the save waits until the ad closes.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.adapter.FilterAdapter;
import com.lornero.electionsupport.modiphotoframe.photoeditor.adapter.FontPatternAdapter;
import com.lornero.electionsupport.modiphotoframe.photoeditor.adapter.FontStyleAdapter;
import com.lornero.electionsupport.modiphotoframe.photoeditor.adapter.FrameThumbDataAdapter;
import com.lornero.electionsupport.modiphotoframe.photoeditor.filters.FilterUtils;
import com.lornero.electionsupport.modiphotoframe.photoeditor.interfaces.FilterEffectListener;
import com.lornero.electionsupport.modiphotoframe.photoeditor.multitouch.MultiTouchListener;
import com.lornero.electionsupport.modiphotoframe.photoeditor.stickers.ClipSticker;
import com.lornero.electionsupport.modiphotoframe.photoeditor.stickers.SingleFingerView;
import com.lornero.electionsupport.modiphotoframe.photoeditor.stickerview.StickerView;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * The activity is its own FilterEffectListener, so FilterAdapter calls onFilterEffectSelected here
 * when a preview is tapped.
 */
public class EditImageActivity extends AppCompatActivity implements View.OnClickListener, FilterEffectListener {

	/**
	 * Request codes; onActivityResult acts only on RESULT_FROM_CATEGORY and RESULT_FROM_STICKER
	 * and sends both to ClipSticker.
	 */
	public static final int RESULT_FROM_CAMERA = 1;
	public static final int RESULT_FROM_GALLERY = 2;
	public static final int RESULT_FROM_BACK_GRID = 7;
	public static final int RESULT_FROM_STICKER = 4;
	public static final int BACK_FROM_ACTIVITY = 98;
	public static final int FROM_CROWN_EDIT = 456;
	public static final int RESULT_FROM_CATEGORY = 555;
	public static Uri mImageSavedUri;
	/**
	 * flEditor is the container whose drawing cache the save captures; bitmapResize also reads its
	 * laid-out size.
	 */
	public static RelativeLayout flEditor;
	public static ImageView ivPhotoImages;
	public static String urlForShareImage;
	public static Bitmap selectedImg;
	public static ArrayList<SingleFingerView> viewsList = new ArrayList<SingleFingerView>();
	/**
	 * Set by getMainFrameBitmap to the most recent captured composite.
	 */
	public static Bitmap finalEditedImage;
	public static ImageView ivAddCustomFrame;
	public static int selectedPos;
	/**
	 * The latest text bitmap rendered from the dialog preview, after its transparent margins are
	 * trimmed.
	 */
	public static Bitmap txtBitmap;
	/**
	 * Scratch bitmap and canvas shared by every loadBitmapFromView call; each call replaces both.
	 */
	private static Bitmap viewBitmap;
	private static Canvas viewCanvas;
	static String destPath = "";
	Animation Anim;
	/**
	 * Source bitmap size read in init; bitmapResize takes the aspect ratio from these two values.
	 */
	int BitHeight;
	int BitWidth;
	DisplayMetrics Dm;
	Bitmap croppedEditImage;
	/**
	 * Mutable ARGB_8888 copy of Utils.imageHolder; the fitted display bitmap is scaled from it.
	 */
	Bitmap croppedImage;
	EditText edtText;
	FrameLayout.LayoutParams params;
	FrameThumbDataAdapter frameThumbDataAdapter;
	LinearLayout llAddText, llFilter, llFrame, llTextColor, llTextStyle, llSave, llTextPattern, llText, llPIC;
	LinearLayout llTextSize, llTextBlur;
	RelativeLayout rlAddText, rlAllDrawText, rlTextPattern, rlTextStyle, rlTextSize, rlTextBlur, rlMainImage;
	RadioGroup mRadioGroup;
	private ImageView imgBack, imgBtnAddTextDone, imgAddText;
	SeekBar skbTextSize;
	GridView gvTextPattern, gvFontstyle, gvStickerList;
	TextView tvMainText, tvBtnTextDone, tvBtnBlurDone, tvTextFinalSave, tvBtnPatternDone, tvBtnFontStyleDone;
	/**
	 * Display bitmap fitted to flEditor by bitmapResize.
	 */
	Bitmap selectImageBitmap;
	RecyclerView rvFrame, rvFilter;
	InterstitialAd interstitial;
	private FrameLayout flSticker;
	int height, width;
	int id;
	public DisplayImageOptions options;
	String[] StickerFolder;
	String applicationName;
	ClipSticker clipSticker;
	File mGalleryFolder;
	File mFileTemp;
	File mFileTemp2;
	Uri mImageUri;
	Matrix matrix;
	Typeface type;
	List<String> colorList, colorlist;
	private LinearLayoutManager HorizontalLayout;
	/**
	 * Incremented once per ClipSticker call.
	 */
	private int counter;
	private String[] stickerlist;
	/**
	 * The sticker in edit mode; setCurrentEdit and onEdit switch the previous one off before
	 * switching the new one on, so at most one is in edit.
	 */
	private StickerView mCurrentView;
	ArrayList<FrameLayout> ivId;
	private Toolbar toolbar;
	/**
	 * Stickers in the order they were added to flSticker; onTop moves an entry to the end of this
	 * list.
	 */
	private ArrayList<View> mViews;
	private int stickerId;
	private AppCompatTextView tvSave;
	FrameLayout adContainerView;
	/**
	 * Frame overlays, one list per frame type: 11, 7, 4 and 8 drawables. clickListener shows
	 * element 0 of the chosen list and gives the whole list to the frame strip.
	 */
	int[] bjp_frame_list = {
			R.drawable.b1,
			R.drawable.b2,
			R.drawable.b3,
			R.drawable.b4,
			R.drawable.b5,
			R.drawable.b6,
			R.drawable.b7,
			R.drawable.b8,
			R.drawable.b9,
			R.drawable.b10,
			R.drawable.b11,
	};
	int[] congo_frame_list = {
			R.drawable.c1,
			R.drawable.c2,
			R.drawable.c3,
			R.drawable.c4,
			R.drawable.c5,
			R.drawable.c6,
			R.drawable.c7
	};

	int[] aapp_frame_list = {
			R.drawable.a1,
			R.drawable.a2,
			R.drawable.a3,
			R.drawable.a4
	};
	int[] sp_frame_list = {
			R.drawable.s1,
			R.drawable.s2,
			R.drawable.s3,
			R.drawable.s4,
			R.drawable.s5,
			R.drawable.s6,
			R.drawable.s7,
			R.drawable.s8
	};
	final Context context = this;
	private String text = "";
	/**
	 * Shadow settings passed to addTextView. They stay 0 in this class, and setShadowLayer with
	 * radius 0 removes the shadow layer.
	 */
	float dx = 0, dy = 0, radious = 0, angle = 0;
	/**
	 * Font asset paths at the assets root, 19 entries, indexed by the tapped position in the font
	 * style grid.
	 */
	String[] fonts = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF",
			"font7.ttf", "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf",
			"font14.TTF", "font16.TTF", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf", "font21.ttf"
	};
	/**
	 * Pattern textures and their grid thumbnails are parallel arrays of 11. A tapped thumbnail
	 * position picks the texture at the same index, with 0 mapping to the plain drawable.
	 */
	int[] pattern = {
			R.drawable.plain, R.drawable.pattern_01,
			R.drawable.pattern_02, R.drawable.pattern_03, R.drawable.pattern_04,
			R.drawable.pattern_05, R.drawable.pattern_06, R.drawable.pattern_07,
			R.drawable.pattern_08, R.drawable.pattern_09, R.drawable.pattern_10};
	int[] thumb_pattern = {
			R.drawable.ic_panel_none, R.drawable.thumb_pattern_01,
			R.drawable.thumb_pattern_02, R.drawable.thumb_pattern_03,
			R.drawable.thumb_pattern_04, R.drawable.thumb_pattern_05,
			R.drawable.thumb_pattern_06, R.drawable.thumb_pattern_07,
			R.drawable.thumb_pattern_08, R.drawable.thumb_pattern_09,
			R.drawable.thumb_pattern_10};
	/**
	 * Used only as the shadow color in addTextView.
	 */
	private int textColor = Color.BLACK;
	/**
	 * Last size in sp set by the size slider: progress + 30.
	 */
	private int textSize = 0;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_image_test);
		findViewID();
		init();
		clickListener();
		adaptivebannerAd();
		loadAd();
		// The callback is registered before the filter preview task starts, so every filter finds
		// its texture assets.
		CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
		new LoadFilterBitmapForCurrentPiece().execute();
	}

	/**
	 * Adds a new AdView to the adaptivebanner container and loads it at a size derived from the
	 * screen width.
	 */
	public void adaptivebannerAd() {
		adContainerView = findViewById(R.id.adaptivebanner);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.admob_banner));
		adContainerView.addView(adView);
		loadBanner();
	}

	/**
	 * The request marks one device id as a test device.
	 */
	private void loadBanner() {
		AdRequest adRequest =
				new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	/**
	 * Converts the screen width from pixels to dp for the anchored adaptive banner. For example,
	 * 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
	 */
	private AdSize getAdSize() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Copies the shared source bitmap, lists the color and stickers asset folders, and picks a
	 * temp file location.
	 */
	private void init() {
		mViews = new ArrayList<View>();
		params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = 0;
		params.topMargin = 0;
		params.gravity = Gravity.CENTER;

		Dm = new DisplayMetrics();
		height = Dm.heightPixels;
		width = Dm.widthPixels;

		mViews = new ArrayList<>();

		applicationName = getResources().getString(R.string.app_name);

		getWindowManager().getDefaultDisplay().getMetrics(Dm);
		// Scaling to the same size and then calling copy gives a mutable ARGB_8888 bitmap that is
		// separate from Utils.imageHolder.
		croppedImage = Utils.imageHolder;
		BitWidth = croppedImage.getWidth();
		BitHeight = croppedImage.getHeight();
		croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth, BitHeight, false);
		croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);


		String[] files = null;
		try {
			files = getAssets().list("color");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		colorList = Arrays.asList(files);


		// External storage is used when it is mounted; otherwise the app's internal files
		// directory holds temp.jpg.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp.jpg");
		}
		try {
			// A listing failure leaves StickerFolder null; the exception is ignored.
			StickerFolder = getAssets().list("stickers");
		} catch (IOException e) {

		}
	}


	/**
	 * The text dialog. addText builds a new one on each call, and its listeners dismiss it.
	 */
	private Dialog mDialog;

	/**
	 * Builds a full-screen dialog around a preview TextView, tvMainText. Text is typed in
	 * rlAddText. The color, style, pattern, size and blur tools each require non-empty preview
	 * text and a closed entry panel, toggle their own panel and hide the others. tvTextFinalSave
	 * renders the preview into a sticker.
	 */
	protected void addText() {
		mDialog = new Dialog(this, R.style.AppTheme);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		mDialog.setContentView(R.layout.dialog_text);
		// This local shadows the field type, so the later setTypeface(type) calls in this method
		// use this fonts/ subfolder font. The style grid writes the field explicitly through
		// EditImageActivity.this.type.
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Regular.ttf");

		TextView tvTitle = mDialog.findViewById(R.id.tvNavText);
		tvTitle.setTypeface(type);

		tvMainText = mDialog.findViewById(R.id.tvMainText);
		tvMainText.setTextColor(getResources().getColor(R.color.black));

		mRadioGroup = mDialog.findViewById(R.id.rg);
		// Checked before the group's listener is attached, so this initial check changes nothing
		// on the preview.
		mRadioGroup.check(R.id.rbNone);

		imgAddText = mDialog.findViewById(R.id.imgAddText);
		imgAddText.setImageResource(R.drawable.btn_add_text);

		tvBtnTextDone = mDialog.findViewById(R.id.tvBtnTextDone);
		tvBtnBlurDone = mDialog.findViewById(R.id.tvBtnBlurDone);
		tvBtnPatternDone = mDialog.findViewById(R.id.tvBtnPatternDone);
		tvBtnFontStyleDone = mDialog.findViewById(R.id.tvBtnFontStyleDone);

		imgBtnAddTextDone = mDialog.findViewById(R.id.imgBtnAddTextDone);
		rlAllDrawText = mDialog.findViewById(R.id.rlAllDrawText);
		rlTextSize = mDialog.findViewById(R.id.rlTextSize);
		rlTextBlur = mDialog.findViewById(R.id.rlTextBlur);
		rlTextPattern = mDialog.findViewById(R.id.rlTextPattern);
		rlTextStyle = mDialog.findViewById(R.id.rlTextStyle);
		rlAddText = mDialog.findViewById(R.id.rlAddText);
		llAddText = mDialog.findViewById(R.id.llAddText);
		llTextSize = mDialog.findViewById(R.id.llTextSize);
		llTextColor = mDialog.findViewById(R.id.llTextColor);
		llTextPattern = mDialog.findViewById(R.id.llTextPattern);
		llTextStyle = mDialog.findViewById(R.id.llTextStyle);
		llTextBlur = mDialog.findViewById(R.id.llTextBlur);
		imgBack = mDialog.findViewById(R.id.imgBack);
		tvTextFinalSave = mDialog.findViewById(R.id.tvSaveText);
		skbTextSize = mDialog.findViewById(R.id.skbTextSize);
		gvTextPattern = mDialog.findViewById(R.id.gvTextPattern);
		gvFontstyle = mDialog.findViewById(R.id.gvFontstyle);
		edtText = mDialog.findViewById(R.id.edtText);

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});

		tvBtnTextDone.setTypeface(type);


		// Opens the entry panel only when it is closed, preloads it with the current preview text
		// and closes the other tool panels.
		llAddText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (rlAddText.getVisibility() == View.GONE) {
					rlAddText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
					rlAddText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
					rlAddText.setVisibility(View.VISIBLE);
					edtText.setText(tvMainText.getText());
					rlTextBlur.setVisibility(View.GONE);
					rlTextSize.setVisibility(View.GONE);
					rlTextPattern.setVisibility(View.GONE);
					rlTextStyle.setVisibility(View.GONE);
				}
			}
		});

		// The detector consumes double taps on the preview so they go to no other handler.
		final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return true;
			}
		});

		tvMainText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		// Each Done button only closes its panel; the changes already made to the preview remain.
		tvBtnTextDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
				rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				rlTextSize.setVisibility(View.GONE);
			}
		});

		tvBtnPatternDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
				rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				rlTextPattern.setVisibility(View.GONE);
			}
		});

		tvBtnFontStyleDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
				rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				rlTextStyle.setVisibility(View.GONE);
			}
		});
		tvBtnFontStyleDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
				rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				rlTextStyle.setVisibility(View.GONE);
			}
		});
		tvBtnBlurDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
				rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				rlTextBlur.setVisibility(View.GONE);
			}
		});

		// Hides the keyboard after a 100 ms delay, then copies the typed text to the preview and
		// applies the shadow fields. Empty input only shows a toast. In both cases the edit field
		// is cleared afterwards.
		imgBtnAddTextDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeInput(tvBtnTextDone);
				if (edtText.getText().toString().equals("")) {
					Toast.makeText(context, "add text first", Toast.LENGTH_SHORT).show();
				} else {
					text = edtText.getText().toString();
					addTextView(text, radious, dx, dy);
					rlAddText.setVisibility(View.GONE);
					rlAddText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
					rlAddText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
				}
				edtText.setText("");
			}
		});

		llTextColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Color changes are blocked until the preview has text and the entry panel is
				// closed.
				if (tvMainText.getText().toString().equalsIgnoreCase("") || rlAddText.getVisibility() != View.GONE) {
					Toast.makeText(context, (R.string.please_add_text_first), Toast.LENGTH_SHORT).show();

				} else {
					ColorPickerDialogBuilder
							.with(EditImageActivity.this.context, R.style.AppAlertDialog)
							.setTitle("Choose color")
							.initialColor(getResources().getColor(R.color.colorPrimary))
							.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
							.density(12)
							.setOnColorSelectedListener(new OnColorSelectedListener() {
								@Override
								public void onColorSelected(int selectedColor) {
								}
							})
							.setPositiveButton("ok", new ColorPickerClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
									// The shader is cleared first because a pattern shader from
									// the pattern tool paints the glyphs instead of the text
									// color.
									tvMainText.getPaint().setShader(null);
									tvMainText.setTextColor(selectedColor);
									// Re-applies the text last confirmed in the entry panel,
									// together with the shadow, after the color change.
									addTextView(text, radious, dx, dy);
								}
							})
							.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.build()
							.show();
				}
				rlTextBlur.setVisibility(View.GONE);
				rlTextSize.setVisibility(View.GONE);
				rlTextStyle.setVisibility(View.GONE);
				rlTextPattern.setVisibility(View.GONE);
			}
		});

		llTextStyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tvMainText.getText().toString().equalsIgnoreCase("") || rlAddText.getVisibility() != View.GONE) {
					Toast.makeText(context, (R.string.please_add_text_first), Toast.LENGTH_SHORT).show();
				} else {
					if (rlTextStyle.getVisibility() == View.GONE) {
						rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextStyle.setVisibility(View.VISIBLE);
					} else {
						rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextStyle.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextStyle.setVisibility(View.GONE);
					}
					rlTextBlur.setVisibility(View.GONE);
					rlTextSize.setVisibility(View.GONE);
					rlTextPattern.setVisibility(View.GONE);
					// The adapter and item listener are set again each time this panel is toggled.
					gvFontstyle.setAdapter(new FontStyleAdapter(EditImageActivity.this, fonts));
					gvFontstyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Loads the font file from the assets root by tapped position and
							// keeps the Typeface in the field.
							EditImageActivity.this.type = Typeface.createFromAsset(getAssets(), fonts[position]);
							tvMainText.setTypeface(EditImageActivity.this.type);
							addTextView(text, radious, dx, dy);
						}
					});
				}
			}
		});

		/***************TextPattern******************/
		llTextPattern.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (tvMainText.getText().toString().equalsIgnoreCase("") || rlAddText.getVisibility() != View.GONE) {
					Toast.makeText(context, (R.string.please_add_text_first), Toast.LENGTH_SHORT).show();
				} else {

					if (rlTextPattern.getVisibility() == View.GONE) {
						rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextPattern.setVisibility(View.VISIBLE);
					} else {
						rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextPattern.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextPattern.setVisibility(View.GONE);
					}
					rlTextBlur.setVisibility(View.GONE);
					rlTextSize.setVisibility(View.GONE);
					rlTextStyle.setVisibility(View.GONE);

					gvTextPattern.setAdapter(new FontPatternAdapter(EditImageActivity.this, thumb_pattern));
					gvTextPattern.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Each tap decodes the full pattern drawable and tiles it in both
							// directions across the text glyphs.
							tvMainText.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), pattern[position]),
									Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
							addTextView(text, radious, dx, dy);
						}
					});
				}
			}
		});

		/***************Text size******************/
		llTextSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tvMainText.getText().toString().equalsIgnoreCase("") || rlAddText.getVisibility() != View.GONE) {
					Toast.makeText(context, (R.string.please_add_text_first), Toast.LENGTH_SHORT).show();

				} else {
					if (rlTextSize.getVisibility() == View.GONE) {
						rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextSize.setVisibility(View.VISIBLE);
					} else {
						rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextSize.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextSize.setVisibility(View.GONE);
					}
					rlTextBlur.setVisibility(View.GONE);
					rlTextPattern.setVisibility(View.GONE);
					rlTextStyle.setVisibility(View.GONE);
				}
			}
		});

		/***************Text Blur******************/
		llTextBlur.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tvMainText.getText().toString().equalsIgnoreCase("") || rlAddText.getVisibility() != View.GONE) {
					Toast.makeText(context, (R.string.please_add_text_first), Toast.LENGTH_SHORT).show();

				} else {
					if (rlTextBlur.getVisibility() == View.GONE) {
						rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextBlur.setVisibility(View.VISIBLE);
					} else {
						rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_in));
						rlTextBlur.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_up_out));
						rlTextBlur.setVisibility(View.GONE);
					}

					rlTextSize.setVisibility(View.GONE);
					rlTextPattern.setVisibility(View.GONE);
					rlTextStyle.setVisibility(View.GONE);

				}
			}
		});


		// rbNone switches to a software layer and removes any mask filter. The other four buttons
		// apply a BlurMaskFilter of the matching style through applyBlurMaskFilter.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rbNone) {
					tvMainText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					tvMainText.getPaint().setMaskFilter(null);
				}
				if (checkedId == R.id.rbInner) {
					applyBlurMaskFilter(tvMainText, BlurMaskFilter.Blur.INNER);
				}
				if (checkedId == R.id.rbNormal) {
					applyBlurMaskFilter(tvMainText, BlurMaskFilter.Blur.NORMAL);
				}
				if (checkedId == R.id.rbOuter) {
					applyBlurMaskFilter(tvMainText, BlurMaskFilter.Blur.OUTER);
				}
				if (checkedId == R.id.rbSolid) {
					applyBlurMaskFilter(tvMainText, BlurMaskFilter.Blur.SOLID);
				}
			}
		});

		// Set before the listener is attached, so the starting position does not change the text
		// size.
		skbTextSize.setProgress(10);
		skbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress 0 gives 30 sp and progress 25 gives 55 sp; setTextSize(float) takes sp
				// units.
				textSize = progress + 30;
				tvMainText.setTextSize(textSize);
			}
		});

		// Drawing cache is enabled so the final save can read the preview as a bitmap.
		tvMainText.setDrawingCacheEnabled(true);
		tvTextFinalSave.setTypeface(type);
		// The preview's drawing cache goes into a detached ImageView, and loadBitmapFromView draws
		// that view into a new bitmap. CropBitmapTransparency then trims the transparent margins,
		// and the result is added as a sticker before the dialog closes.
		tvTextFinalSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (tvMainText.getText().toString().equals("")) {
					Toast.makeText(context, (R.string.add_text_first_to_continue), Toast.LENGTH_SHORT).show();
				} else {
					ImageView imgTest = new ImageView(getApplicationContext());
					tvMainText.buildDrawingCache();
					imgTest.setImageBitmap(tvMainText.getDrawingCache());
					imgTest.setVisibility(View.GONE);
					txtBitmap = loadBitmapFromView(imgTest);

					txtBitmap = CropBitmapTransparency(txtBitmap);

					addTextStickerView(txtBitmap);
					mDialog.dismiss();
				}
			}
		});
		mDialog.show();

		// Back closes the dialog only on a key-up that was not canceled, and returns true so the
		// event goes no further. Other keys fall through.
		mDialog.setOnKeyListener(new Dialog.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK)) {

					if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
						mDialog.dismiss();
						return true;
					}
				}
				return false;
			}
		});
	}


	/**
	 * Sets the preview text and its shadow; while radius is 0 the shadow is removed rather than
	 * drawn.
	 */
	private void addTextView(String text, float radius, float dx, float dy) {
		tvMainText.setText(text);
		tvMainText.setShadowLayer(radius, dx, dy, textColor);
	}

	/**
	 * Posts the keyboard hide 100 ms later through the caller view, using that view's window
	 * token.
	 */
	public static void closeInput(final View caller) {
		caller.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager ims = (InputMethodManager) caller.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				ims.hideSoftInputFromWindow(caller.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 100);
	}

	/**
	 * The blur radius is a tenth of the current text size in pixels; for example, 120 px text
	 * gives radius 12. A software layer is set because hardware-accelerated drawing does not apply
	 * BlurMaskFilter.
	 */
	private void applyBlurMaskFilter(TextView tv, BlurMaskFilter.Blur style) {
		BlurMaskFilter filter = new BlurMaskFilter(tv.getTextSize() / 10, style);
		tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		tv.getPaint().setMaskFilter(filter);
	}

	/**
	 * Decodes the asset named stickerlist[position]. An IOException leaves the bitmap null, and
	 * the view is still created. The sticker fills flSticker, joins the end of mViews and becomes
	 * the one in edit.
	 */
	private void addStickerView(int position) {

		final StickerView stickerView;

		Bitmap stickerImage = null;

		try {
			stickerImage = BitmapFactory.decodeStream(getAssets().open(stickerlist[position]));
		} catch (IOException e) {
			e.printStackTrace();
		}

		stickerView = new StickerView(this);
		stickerView.setBitmap(stickerImage);

		stickerView.setOperationListener(new StickerView.OperationListener() {

			// Removes the sticker from both the list and the container so the two stay in step.
			@Override
			public void onDeleteClick() {

				mViews.remove(stickerView);
				flSticker.removeView(stickerView);
			}

			// Moves edit mode from the current sticker to the one touched.
			@Override
			public void onEdit(StickerView stickerView) {
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			// Moves the sticker to the end of mViews; if it is already last, nothing changes. Only
			// the list order changes here, not the child order in flSticker.
			@Override
			public void onTop(StickerView stickerView) {
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		flSticker.addView(stickerView, lp);

		mViews.add(stickerView);

		setCurrentEdit(stickerView);
	}

	/**
	 * Looks up the main-layout views that clickListener and the rest of the class use.
	 */
	private void findViewID() {
		flEditor = findViewById(R.id.flEditor);
		ivPhotoImages = findViewById(R.id.ivPhotoImage);
		ivAddCustomFrame = findViewById(R.id.ivAddCustomFrame);
		rvFrame = findViewById(R.id.rvFrame);
		rvFilter = findViewById(R.id.rvFilter);
		llFilter = findViewById(R.id.llFilter);
		llFrame = findViewById(R.id.llFrame);
		llText = findViewById(R.id.llText);
		llPIC = findViewById(R.id.llPIC);
		llSave = findViewById(R.id.llSave);
		flSticker = findViewById(R.id.flSticker);


	}

	private void clickListener() {

		// Any frame type other than "AAP", "BJP" and "SP" falls back to congo_frame_list.
		if (Utils.selected_frame_type.equals("AAP")) {
			ivAddCustomFrame.setImageResource(aapp_frame_list[0]);
		} else if (Utils.selected_frame_type.equals("BJP")) {
			ivAddCustomFrame.setImageResource(bjp_frame_list[0]);
		} else if (Utils.selected_frame_type.equals("SP")) {
			ivAddCustomFrame.setImageResource(sp_frame_list[0]);
		} else {
			ivAddCustomFrame.setImageResource(congo_frame_list[0]);
		}

		// A placeholder that handles no touches; the delayed resize below replaces it with
		// MultiTouchListener.
		ivPhotoImages.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		llText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addText();
			}
		});

		// Opening one strip closes the other, so the filter and frame strips never show together.
		llFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rvFilter.getVisibility() == View.VISIBLE) {

					rvFilter.setVisibility(View.GONE);
				} else {
					rvFrame.setVisibility(View.GONE);
					rvFilter.setVisibility(View.VISIBLE);
				}
			}
		});

		llFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rvFrame.getVisibility() == View.VISIBLE) {
					rvFrame.setVisibility(View.GONE);
				} else {
					rvFilter.setVisibility(View.GONE);
					rvFrame.setVisibility(View.VISIBLE);
				}
			}
		});

		llSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When an interstitial is loaded, the save is deferred to onAdClosed. Otherwise
				// the current sticker leaves edit mode before the capture and saving starts at
				// once.
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					if (mCurrentView != null) {
						mCurrentView.setInEdit(false);
					}
					new SaveImage().execute();

				}

			}
		});

		llPIC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPIC();
			}
		});

		// Waits 100 ms so flEditor has a laid-out size before bitmapResize reads it. flEditor is
		// then resized to the fitted bitmap, and the photo view gets MultiTouchListener.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				selectImageBitmap = bitmapResize();
				flEditor.setLayoutParams(new LinearLayout.LayoutParams(selectImageBitmap.getWidth(), selectImageBitmap.getHeight()));
				ivPhotoImages.setImageBitmap(selectImageBitmap);
				ivPhotoImages.setOnTouchListener(new MultiTouchListener());
			}
		}, 100);


		if (Utils.selected_frame_type.equals("AAP")) {
			frameThumbDataAdapter = new FrameThumbDataAdapter(aapp_frame_list, this);
		} else if (Utils.selected_frame_type.equals("BJP")) {
			frameThumbDataAdapter = new FrameThumbDataAdapter(bjp_frame_list, this);
		} else if (Utils.selected_frame_type.equals("SP")) {
			frameThumbDataAdapter = new FrameThumbDataAdapter(sp_frame_list, this);
		} else {
			frameThumbDataAdapter = new FrameThumbDataAdapter(congo_frame_list, this);
		}

		// The horizontal manager set next replaces this one, so the frame strip scrolls sideways.
		mLayoutManager = new LinearLayoutManager(this);
		rvFrame.setLayoutManager(mLayoutManager);


		HorizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvFrame.setLayoutManager(HorizontalLayout);
		rvFrame.setAdapter(frameThumbDataAdapter);

	}

	RecyclerView.LayoutManager mLayoutManager;


	/**
	 * Starts SelectPictureActivity and finishes, so this editor and its stickers are dropped.
	 */
	private void openPIC() {

		startActivity(new Intent(EditImageActivity.this, SelectPictureActivity.class));
		finish();
	}


	@Override
	public void onClick(View v) {
		v.getId();
	}


	/**
	 * Bitmap.createBitmap copies the cache so the result still holds after destroyDrawingCache.
	 */
	public Bitmap getFrameBitmap() {
		flEditor.postInvalidate();
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.setDrawingCacheEnabled(false);
		flEditor.destroyDrawingCache();
		return bitmap;
	}


	/**
	 * A result that is not RESULT_OK, or that has any other request code, is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

				case RESULT_FROM_CATEGORY:

					ClipSticker(intent);

					break;
				case RESULT_FROM_STICKER:

					ClipSticker(intent);

					break;
				default:

			}
		}
	}


	/**
	 * Configures the ImageLoader singleton on every call. It uses lowered thread priority, one
	 * in-memory size per image, MD5-named disk cache files in 52428800 bytes (50 × 1024 × 1024),
	 * last-in-first-out task order and debug logs. It then reads the "nam" extra and increments
	 * counter.
	 */
	public void ClipSticker(Intent intent) {

		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(52428800);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
		intent.getStringExtra("nam");

		counter++;
	}

	/**
	 * Back goes to StartActivity with CLEAR_TOP, which clears the activities above it, and
	 * finishes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(EditImageActivity.this, StartActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Fits the source into flEditor while keeping its aspect ratio, with integer math. Landscape
	 * 1200x800 into 1080x1000 gives height 800*1080/1200 = 720 and width 1080. Landscape 1000x900
	 * into 1080x900 gives height 972, which is over 900, so width becomes 900*1080/972 = 1000 and
	 * height 900. Portrait 800x1200 into 1080x1000 gives width 666 and height 1000.
	 */
	public Bitmap bitmapResize() {
		int flWidth = flEditor.getWidth();
		int flHeight = flEditor.getHeight();
		int calHeight;
		int calWidth;
		if (BitWidth >= BitHeight) {
			calHeight = BitHeight * flWidth / BitWidth;
			if (calHeight > flHeight) {
				calWidth = flHeight * flWidth / calHeight;
				calHeight = flHeight;
			} else {
				calWidth = flWidth;
			}
		} else {
			calWidth = BitWidth * flHeight / BitHeight;
			if (calWidth > flWidth) {
				calHeight = flHeight * flWidth / calWidth;
				calWidth = flWidth;
			} else {
				calHeight = flHeight;
			}
		}
		return Bitmap.createScaledBitmap(croppedImage, calWidth, calHeight, true);
	}


	/**
	 * Builds filter previews off the UI thread from a 70x70 centre-cropped thumbnail of
	 * Utils.imageHolder. onPostExecute fills rvFilter with a horizontal list whose adapter pairs
	 * each preview with FilterUtils.EFFECT_CONFIGS and calls back into this activity.
	 */
	class LoadFilterBitmapForCurrentPiece extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

		@Override
		public void onPreExecute() {

		}

		@Override
		public List<Bitmap> doInBackground(Void... voids) {
			return FilterUtils.getLstBitmapWithFilter(ThumbnailUtils.extractThumbnail(Utils.imageHolder, 70, 70));
		}

		@Override
		public void onPostExecute(List<Bitmap> result) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(EditImageActivity.this);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			layoutManager.scrollToPosition(0);
			rvFilter.setLayoutManager(layoutManager);
			rvFilter.setHasFixedSize(true);
			rvFilter.setAdapter(new FilterAdapter(result, EditImageActivity.this, EditImageActivity.this,
					Arrays.asList(FilterUtils.EFFECT_CONFIGS)));
		}
	}

	/**
	 * Each selection starts a new task that applies the config to the full-size Utils.imageHolder,
	 * not to the fitted display copy.
	 */
	@Override
	public void onFilterEffectSelected(String config) {
		new LoadBitmapWithFilter().execute(config);
	}

	class LoadBitmapWithFilter extends AsyncTask<String, Bitmap, Bitmap> {

		@Override
		public void onPreExecute() {
		}

		@Override
		public Bitmap doInBackground(String... strings) {
			return FilterUtils.getBitmapWithFilter(Utils.imageHolder, strings[0]);
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			// The filtered full-size bitmap replaces the fitted one in the photo view.
			ivPhotoImages.setImageBitmap(bitmap);
		}
	}

	/**
	 * Same wiring as addStickerView, but it takes an already rendered bitmap, here the trimmed
	 * text image.
	 */
	private void addTextStickerView(Bitmap bmp) {

		final StickerView stickerView;

		stickerView = new StickerView(this);
		stickerView.setBitmap(bmp);

		stickerView.setOperationListener(new StickerView.OperationListener() {

			@Override
			public void onDeleteClick() {

				mViews.remove(stickerView);
				flSticker.removeView(stickerView);
			}

			@Override
			public void onEdit(StickerView stickerView) {
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerView stickerView) {
				int position = mViews.indexOf(stickerView);
				if (position == mViews.size() - 1) {
					return;
				}
				StickerView stickerTemp = (StickerView) mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
			}
		});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		flSticker.addView(stickerView, lp);

		mViews.add(stickerView);

		setCurrentEdit(stickerView);

	}


	/**
	 * Takes the previous sticker out of edit mode first, so only the new one shows as in edit.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	/**
	 * Scans every pixel with getPixel to find the bounding box of pixels whose alpha is above 0,
	 * then cuts that box out. Min starts at width and height and max at -1, so a fully transparent
	 * bitmap leaves max below min and returns null. Example: in a 20x10 bitmap whose visible
	 * pixels span x 5..14 and y 3..7, the result is 10x5, taken from (5,3).
	 */
	Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
		int minX = sourceBitmap.getWidth();
		int minY = sourceBitmap.getHeight();
		int maxX = -1;
		int maxY = -1;
		for (int y = 0; y < sourceBitmap.getHeight(); y++) {
			for (int x = 0; x < sourceBitmap.getWidth(); x++) {
				// Alpha is the top byte of the ARGB int.
				int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
				if (alpha > 0)   // pixel is not 100% transparent
				{
					if (x < minX)
						minX = x;
					if (x > maxX)
						maxX = x;
					if (y < minY)
						minY = y;
					if (y > maxY)
						maxY = y;
				}
			}
		}
		if ((maxX < minX) || (maxY < minY))
			return null; // Bitmap is entirely transparent

		// crop bitmap to non-transparent area and return:
		return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
	}

	/**
	 * A view that has not been measured, such as a detached ImageView, is measured, laid out at
	 * the origin and drawn at its measured size. A measured view keeps its current bounds and
	 * size. Both paths draw into a new ARGB_8888 bitmap and overwrite the shared static bitmap and
	 * canvas.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		if (v.getMeasuredHeight() <= 0) {
			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			viewBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			viewCanvas = new Canvas(viewBitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(viewCanvas);
			return viewBitmap;
		}
		viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		viewCanvas = new Canvas(viewBitmap);
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(viewCanvas);
		return viewBitmap;
	}

	/**
	 * Sets Utils.temp to true, copies flEditor's drawing cache and stores the copy in
	 * finalEditedImage. SaveImage calls it on the UI thread.
	 */
	private Bitmap getMainFrameBitmap() {
		Utils.temp = true;
		Log.d("tag1", "Temp : " + Utils.temp);
		flEditor.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.setDrawingCacheEnabled(false);
		finalEditedImage = bitmap;
		return bitmap;
	}


	/**
	 * onPreExecute shows a progress dialog the user cannot cancel and captures the composite.
	 * doInBackground writes the capture as a JPEG. onPostExecute closes the dialog and, on
	 * success, moves to ShareImageActivity.
	 */
	public class SaveImage extends AsyncTask<Void, Void, Boolean> {

		private ProgressDialog mProgressDialog;
		private Bitmap editedImage;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(EditImageActivity.this, R.style.AppAlertDialog);
			mProgressDialog.setMessage("Saving image" );
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			// The capture runs here, on the UI thread. Both flags are reset before it;
			// getMainFrameBitmap then sets temp back to true.
			Utils.temp = Utils.tempEffect = false;
			editedImage = getMainFrameBitmap();
		}

		@Override
		protected Boolean doInBackground(Void... voids) {
			// Creates the output folder and any missing parents on first use.
			File sdIconStorageDir = new File(Utils.appFolder);
			if (!sdIconStorageDir.exists()) {
				sdIconStorageDir.mkdirs();
			}

			// The name is the app name, an underscore and a timestamp to the second. Two saves
			// within the same second get the same name, and the older file is deleted first.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
			File imFile = new File(sdIconStorageDir, getResources().getString(R.string.app_name) + "_" + sdf.format(new Date()) + ".jpg");
			// The path is kept in a public static field, so it outlives this activity after
			// finish.
			urlForShareImage = imFile.toString();
			String path = imFile.getAbsolutePath();

			if (imFile.exists()) {
				imFile.delete();
			}

			try (FileOutputStream fos = new FileOutputStream(imFile)) {
				// JPEG quality is 80 of 100. The media scanner is then given the new path with
				// MIME type image/jpeg. Any exception in this block returns false.
				editedImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.flush();
				MediaScannerConnection.scanFile(EditImageActivity.this,
						new String[]{path}, new String[]{
								"image/jpeg"}, null);
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean saved) {
			super.onPostExecute(saved);
			try {
				// Errors while dismissing are only logged, so the result handling below still
				// runs.
				mProgressDialog.dismiss();
				mProgressDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Opens the share screen only when the image was written; otherwise the editor stays.
			if (!saved) {
				Toast.makeText(EditImageActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
				return;
			}
			startActivity(new Intent(getApplicationContext(), ShareImageActivity.class));
			finish();
		}

	}

	/**
	 * The native filter library calls loadImage to fetch a texture by asset name; a missing asset
	 * returns null. loadImageOK recycles the bitmap once the library reports it has finished with
	 * it.
	 */
	public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
		@Override
		public Bitmap loadImage(String name, Object arg) {
			Bitmap bmp = null;
			try (InputStream in = getAssets().open(name)) {
				bmp = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				return null;
			}

			return bmp;
		}

		@Override
		public void loadImageOK(Bitmap bmp, Object arg) {
			bmp.recycle();
		}
	};

	/**
	 * Creates the interstitial and starts loading it; the listener is attached right after the
	 * load call. When the ad closes, the deferred save runs and a new ad is requested so a later
	 * save can show one again. Load failures are only logged.
	 */
	private void loadAd() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_Interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}
				new SaveImage().execute();
				requestNewInterstial();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.i("SagarSagar", adError.getMessage());
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.i("SagarSagar", "Load");
			}
		});
	}

	/**
	 * Loads the next ad into the same InterstitialAd, which keeps the listener set in loadAd.
	 */
	private void requestNewInterstial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}


}
